/*
 * RxJava Consumer that receives a finished image file, optionally registers it with the system
 * gallery, and sends it as an image chat message.
 */
package app.chat.listener2;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import io.reactivex.functions.Consumer;

import java.io.File;

import timber.log.Timber;

import app.util2.CameraUtils;
import app.util2.FileUtils;

public class ImageFileConsumer implements  Consumer<File> {
    public final ChatFunctionFragment fragment;
    public final boolean saveToGallery;

    public ImageFileConsumer(ChatFunctionFragment fragment, boolean saveToGallery){

        this.fragment = fragment;
        this.saveToGallery = saveToGallery;
    }
    @Override
    public void accept(File file) throws Exception {
        // Logs whether the file exists, its path and its length before it is used.
        Timber.d("文件生成 %s   路劲 =%s 大小 =%s", FileUtils.isFileExists(file),file.getPath(),file.length());
        if (saveToGallery) {
            //保存到系统相册去
            CameraUtils.refreshGallery(fragment.getAppContext(),file.getPath());
        }
        // The message carries only the absolute file path and the IMAGE type. If the fragment has
        // no send listener, nothing is sent.
        MessageInfo infos = new MessageInfo();
        infos.setFilepath(file.getAbsolutePath());
        infos.setContentType(MessageContentType.IMAGE.getMsgContentType());
        if (fragment.getSendMessageListener() != null) {
            fragment.getSendMessageListener().onMessageReceived(infos);
        }
    }
}
