/*
 * Runs code that may throw any Throwable. The outcome is either recorded in a Result, discarded,
 * or the work is moved to a new thread. runSafely and runVoidSafely capture a value or an error,
 * while runQuietly, callOrNull and runInBackground drop errors silently.
 */
package app.stats;

public class Tasks {
    
    public static class Result<R> {
        public Throwable error;
        public R value;
        
        public static <R> Throwable setError(Result<R> r, Throwable error){
            r.error = error;
            return error;
        }
        
        public Throwable getError(){
            return this.error;
        }
        
        public static <R> R setValue(Result<R> r, R value){
            r.value = value;
            return value;
        }

        public R getValue(){
            return this.value;
        }
        
        /**
         * Wraps a stored error in a RuntimeException, so checked exceptions and Errors alike
         * surface unchecked; with no error, nothing happens.
         */
        public void rethrow(){
            if(this.error != null) throw new RuntimeException(error);
        }
    }
    
    public static interface ThrowingSupplier<R> {
        public R call() throws Throwable ; 
    }
    
    public static interface ThrowingRunnable {
        public void call() throws Throwable ; 
    }
    
    public static interface ThrowingConsumer<R> {
        public void accept(R r) throws Throwable ; 
    }
    
    
    public static <R> Result<R> runSafely(ThrowingSupplier<R> task){
        Result<R> result = new Result<R>();
        try {
            // If call throws, setValue is never reached, so value stays null and only error is
            // set.
            Result.<R>setValue(result, task.call());
        } catch (Throwable error) {
            Result.<R>setError(result, error);
        }
        return result;
    }

    public static Result<Void> runVoidSafely(ThrowingRunnable task){
        Result<Void> result = new Result<Void>();
        try {
            task.call();
        } catch (Throwable error) {
            Result.<Void>setError(result, error);
        }
        return result;
    }
    
    public static void runQuietly(ThrowingRunnable task){
        try {
            task.call();
        } catch (Throwable error) {}
    }
    
    /**
     * Returns as soon as the thread starts; BackgroundTask swallows failures, so the caller gets
     * neither a result nor an error.
     */
    public static void runInBackground(ThrowingRunnable task){
        BackgroundTask t = new BackgroundTask(task);
        t.start();
    }
    
    public static <R> R callOrNull(ThrowingSupplier<R> task){
        try {
            return task.call();
        } catch (Throwable error) {}
        return null;
    }
    
}
