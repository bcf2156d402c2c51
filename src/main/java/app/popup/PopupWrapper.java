/*
 * Wraps a PopupWindow whose layout, size, focus, outside-touch and animation come from a Builder.
 * The context is kept in a static field set by the Builder's constructor. The wrapper constructor
 * inflates with that field, so every wrapper uses the context of the most recently created
 * Builder. Its dismiss listener restores the window alpha through the same static context. The
 * show methods return this for chaining and do nothing if no window exists.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWrapper {
    /**
     * Shared by all instances and by PopupDismissHandler; it is overwritten each time a Builder is
     * created.
     */
    public static Context appContext;

    public PopupWindow popupWindow;
    public View contentView;

    /**
     * Static accessor used by PopupDismissHandler to reach the shared context.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public void dismiss() {
        if (null != popupWindow) popupWindow.dismiss();
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public static Context setAppContext(final Context appContext) {
        PopupWrapper.appContext = appContext;
        return appContext;
    }

    /**
     * Returns null when there is no window or when the id is absent from the content view.
     */
    public View findViewById(final int id) {
        View view = null;
        if (null != popupWindow) {
            view = this.contentView.findViewById(id);
        }
        return view;
    }

    public PopupWrapper(final Builder builder) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied;
        // size comes from the Builder instead.
        this.contentView = LayoutInflater.from(appContext).inflate(Builder.getLayoutRes(builder), null);
        // Width and height are used as given, so an unset Builder gives 0 by 0 and focusable
        // false.
        this.popupWindow = new PopupWindow(this.contentView, Builder.getWidth(builder), Builder.getHeight(builder), Builder.isFocusable(builder));
        this.popupWindow.setOutsideTouchable(Builder.isOutsideTouchable(builder));
        // A fully transparent background replaces the default.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setAnimationStyle(Builder.getAnimationStyle(builder));
        // Every dismissal, however triggered, runs the alpha restore.
        this.popupWindow.setOnDismissListener(new PopupDismissHandler(this));
    }

    /**
     * A new view is inflated from resource only to serve as the parent passed to showAtLocation;
     * the popup's content is still contentView.
     */
    public PopupWrapper showLayoutAtLocation(final int resource, final int location, final int n, final int n2) {
        if (null != this.popupWindow) {
            final View inflate = LayoutInflater.from(appContext).inflate(resource, null);
            this.popupWindow.showAtLocation(inflate, location, n, n2);
        }
        return this;
    }

    /**
     * Like showLayoutAtLocation, but anchors as a drop-down below the freshly inflated view, with
     * x offset, y offset and gravity.
     */
    public PopupWrapper showLayoutAsDropDown(final int resource, final int n, final int n2, final int n3) {
        if (null != this.popupWindow) {
            final View inflate = LayoutInflater.from(appContext).inflate(resource, null);
            this.popupWindow.showAsDropDown(inflate, n, n2, n3);
        }
        return this;
    }

    public PopupWrapper showAtLocation(final View view, final int n, final int n2, final int n3) {
        if (null != this.popupWindow) {
            this.popupWindow.showAtLocation(view, n, n2, n3);
        }
        return this;
    }

    public PopupWrapper showAsDropDown(final View view, final int n, final int n2, final int n3) {
        if (null != this.popupWindow) {
            this.popupWindow.showAsDropDown(view, n, n2, n3);
        }
        return this;
    }

    /**
     * Throws NullPointerException when findViewById returns null for this id.
     */
    public void setFocusChangeListenerById(final int id, final View.OnFocusChangeListener onFocusChangeListener) {
        this.findViewById(id).setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Collects the popup settings; any field not set keeps Java's default of 0 or false.
     */
    public static class Builder
    {
        public int layoutRes;
        public int width;
        public int height;
        public boolean focusable;
        public boolean outsideTouchable;
        public int animationStyle;

        /**
         * Static getters read by the PopupWrapper constructor.
         */
        public static int getLayoutRes(final Builder builder) {
            return builder.layoutRes;
        }

        public static int getWidth(final Builder builder) {
            return builder.width;
        }

        public static int getHeight(final Builder builder) {
            return builder.height;
        }

        public static boolean isFocusable(final Builder builder) {
            return builder.focusable;
        }

        public static int getAnimationStyle(final Builder builder) {
            return builder.animationStyle;
        }

        public static boolean isOutsideTouchable(final Builder builder) {
            return builder.outsideTouchable;
        }

        public Builder setFocusable(final boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setLayoutRes(final int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Sets the shared static context as a side effect, before any wrapper can inflate its
         * layout.
         */
        public Builder(final Context context) {
            setAppContext(context);
        }

        public Builder setHeight(final int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(final int width) {
            this.width = width;
            return this;
        }

        public Builder setAnimationStyle(final int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(final boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * Each call creates a new PopupWrapper, inflating a new view and window.
         */
        public PopupWrapper build() {
            return new PopupWrapper(this);
        }
    }
}
