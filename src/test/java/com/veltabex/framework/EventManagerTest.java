/*
 * Checks EventManager's delivery through its singleton. A registered subscriber gets a string
 * posted from a worker thread in onEventMainThread, and that method runs on the main looper's
 * thread. After unregistering, a later post reaches nothing.
 */
package com.veltabex.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veltabex.framework.event.EventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    /**
     * Records each event together with the thread it arrived on, so the test can check where
     * delivery happened.
     */
    public static class Subscriber {
        final List<String> events = new ArrayList<String>();
        final List<Thread> threads = new ArrayList<Thread>();

        public void onEventMainThread(String event) {
            events.add(event);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void registeredSubscriberGetsPostsOnTheMainThreadUntilUnregistered() throws Exception {
        final EventManager manager = EventManager.getInstance();
        Subscriber subscriber = new Subscriber();
        manager.register(subscriber);

        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                manager.post("from worker");
            }
        });
        poster.start();
        // Joining makes sure the post has been made before the main looper is idled, so any
        // delivery queued for it is there to run.
        poster.join();
        // Robolectric's main looper runs queued work only when it is idled, so delivery happens
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[from worker]", subscriber.events.toString());
        assertSame(Looper.getMainLooper().getThread(), subscriber.threads.get(0));

        manager.unregister(subscriber);
        manager.post("after unregister");
        shadowOf(Looper.getMainLooper()).idle();
        // Still only the first event, so the post made after unregistering reached nothing.
        assertEquals(1, subscriber.events.size());
    }
}
