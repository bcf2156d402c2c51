/*
 * An Observable whose notify calls always mark it changed first, so each notify reaches the
 * registered observers without a separate setChanged call.
 */
package sdk.config;

import java.util.Observable;

public class ChangeNotifier extends Observable {

    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }

    @Override
    public synchronized void notifyObservers(Object obj) {
        super.setChanged();
        super.notifyObservers(obj);
    }

    @Override
    public void notifyObservers() {
        super.setChanged();
        super.notifyObservers();
    }
}
