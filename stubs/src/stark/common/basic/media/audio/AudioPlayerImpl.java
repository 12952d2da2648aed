// Stand-in for the stark library's AudioPlayerImpl. Nothing calls a play method (a recording opens
// in another app), so nothing ever plays: isPlaying() is false, pause() and stop() have nothing to
// end and the listener is never told.
package stark.common.basic.media.audio;

public class AudioPlayerImpl implements IAudioPlayer {

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void setListener(IListener listener) {
    }
}
