/*
 * Runnable whose constructor and run() do nothing; BannerLoader queues it on the UI thread.
 */
package app.main;

import com.evneno.singer.MainActivity;

public class  NoOpTask implements Runnable{
     public NoOpTask(MainActivity activity) {

     }

    @Override
    public void run() {

    }
}
