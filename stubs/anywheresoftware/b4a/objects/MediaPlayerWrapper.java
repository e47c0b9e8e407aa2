// Stand-in for the app runtime's media player wrapper: the real MediaPlayer, loading from assets or a file.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize2(BA ba, String eventName) {
        // The event name is ignored, so no _complete event is ever raised, unlike the runtime's
        // player.
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String file) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        if (dir.equals(Common.File.getDirAssets()))
            try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(file)) {
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        else
            mp.setDataSource(new java.io.File(dir, file).getAbsolutePath());
        mp.prepare();
    }

    public void Play() {
        getObject().start();
    }
}
