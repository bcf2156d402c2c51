/*
 * Supplies the ObjectPool base with new CEvent objects and CEvent arrays of a given length,
 * passing maxSize up to it.
 */
package com.solsanix.chat.event;

public class CEvenObjPool extends ObjectPool<CEvent> {

    public CEvenObjPool(int maxSize) {
        super(maxSize);
    }

    @Override
    public CEvent createNewObj() {
        return new CEvent();
    }

    @Override
    public CEvent[] createObjPool(int length) {
        return new CEvent[length];
    }

}
