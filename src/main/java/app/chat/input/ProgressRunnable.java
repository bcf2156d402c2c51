/*
 * Updates a DownloadNotifier's progress notification on whichever thread runs it. The bar steps
 * from 0 to 100 in steps of 10, with a 500 ms sleep after each step; the bar is then removed and
 * the text set to "download finished".
 */
package app.chat.input;

public class ProgressRunnable implements Runnable {
    public final DownloadNotifier owner;
    public ProgressRunnable(DownloadNotifier notifier) {
        this.owner = notifier;
    }
    @Override
    public void run() {
        // i takes 0, 10, …, 100: eleven updates lasting about 5.5 seconds in all.
        for (int i = 0; i <= 100; i += 10) {
            // 设置进度百分比
            DownloadNotifier.getBuilder(owner)
                    .setProgress(100, i, false);
            // 发送更新后的通知
            DownloadNotifier.notifyProgress(owner);
            try {
                // 模拟后台任务耗时
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 任务完成，修改通知内容并移除进度条
        DownloadNotifier.getBuilder(owner).setContentText("下载完成").setProgress(0, 0, false);
        DownloadNotifier.notifyProgress(owner);
    }
}
