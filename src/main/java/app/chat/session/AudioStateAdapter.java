package app.chat.session;

import app.chat.input.ProximityWakeManager;

public class AudioStateAdapter implements ProximityWakeManager.ProximityCallback {
    public final VoicePlayPresenter presenter;

    public AudioStateAdapter(VoicePlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNearChanged(boolean near) {
        // The proximity reading is forwarded unchanged as the speaker setting.
        presenter.player.setSpeaker(near);
    }
}
