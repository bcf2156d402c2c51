/*
 * Render view factory for the video player. Each created view is a new TextureRenderView wrapped
 * in RenderViewWrapper, which picks the scale type from the video's size.
 */
package app.video.play.listeners;

import android.content.Context;

import com.dueeeke.videoplayer.render.TextureRenderView;

/**
 * @desc 渲染视图工厂实现
 */

public class RenderViewFactoryImpl extends com.dueeeke.videoplayer.render.RenderViewFactory {

    public static RenderViewFactoryImpl create() { //静态方法，供别的类直接使用
        return new RenderViewFactoryImpl();
    }

    @Override
    public com.dueeeke.videoplayer.render.IRenderView createRenderView(Context context) {
        return new RenderViewWrapper(new TextureRenderView(context));
    }
}
