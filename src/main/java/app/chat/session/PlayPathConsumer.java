package app.chat.session;

import io.reactivex.functions.Consumer;

public class PlayPathConsumer implements Consumer<String> {

    public final VoicePlayPresenter presenter;

    public PlayPathConsumer(VoicePlayPresenter presenter) {
        this. presenter = presenter;
    }

    @Override
    public void accept(String path) throws Exception {
        // The presenter ignores the path when no player exists.
        presenter.playAudioPath(path);
    }
}
