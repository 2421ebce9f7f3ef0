package utilities;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Started by MainActivity when online and stopped in its onDestroy.
public class DataService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
