package com.garvarex.forchange.events;

/**
 * The unit of work MainThreadBus.post queues on the main looper. run hands the event to the shared
 * instance's dispatch, not to the poster field, so delivery goes through getInstance.
 */
class PostEventRunnable implements Runnable {

    final MainThreadBus poster;
    final Object event;

    PostEventRunnable(MainThreadBus poster, Object event) {
        this.poster = poster;
        this.event = event;
    }

    @Override
    public void run() {
        MainThreadBus.getInstance().dispatch(event);
    }
}
