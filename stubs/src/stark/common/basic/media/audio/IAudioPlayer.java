// Stand-in for the stark library's IAudioPlayer: an audio player that reports play state and
// progress to a listener. The app never starts a playback through it (a recording opens in another
// app), so it holds no play().
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void pause();

    void stop();

    boolean isPlaying();

    void setListener(IListener listener);

    interface IListener {
        /** Playback started (true) or paused, stopped or ended (false). */
        void onPlayChange(boolean playing);

        /** Position and length in ms, at the start and about once a second while playing. */
        void onUpdatePlayTime(int playTime, int totalTime);
    }
}
