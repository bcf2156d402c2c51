/*
 * Binds a list of face names into clickable image cells of a RecyclerView. One click listener is
 * shared by all holders and reads the name stored as the view's tag, so whatever setData last
 * bound decides what a click reports. The name "<" shows a delete icon and triggers
 * onFaceDeleteClick; any other non-empty name is resolved to a drawable through FaceUtil and
 * reported with onFaceClick together with the view id. Empty names are padding cells.
 */
package com.solsanix.chat.mvp.ui.live.im;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.interfaces.OnFaceClickListener;
import com.solsanix.chat.mvp.ui.live.utils.FaceUtil;

import java.util.List;

/**
 * <p>描述：表情适配器</p>
 */
public class ImChatFaceAdapter extends RecyclerView.Adapter<ImChatFaceAdapter.Vh> {

    public List<String> mList;
    public LayoutInflater mInflater;
    public View.OnClickListener mOnClickListener;

    public ImChatFaceAdapter(List<String> list, LayoutInflater inflater,final OnFaceClickListener onFaceClickListener) {
        mList = list;
        mInflater = inflater;
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null or empty tags are ignored, so padding cells report nothing.
                if (v.getTag() != null && onFaceClickListener != null) {
                    String name = (String) v.getTag();
                    if (!TextUtils.isEmpty(name)) {
                        if ("<".equals(name)) {
                            onFaceClickListener.onFaceDeleteClick();
                        } else {
                            // v.getId() carries the image resource id that setData stored on the
                            // view.
                            onFaceClickListener.onFaceClick(name, v.getId());
                        }
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_list_face, parent, false));
    }

    class Vh extends RecyclerView.ViewHolder {

        public ImageView mImageView;

        public Vh(View itemView) {
            super(itemView);
            // The root of the item layout must itself be an ImageView, or this cast fails.
            mImageView = (ImageView) itemView;
            mImageView.setOnClickListener(mOnClickListener);
        }

        public void setData(String name) {
            // The tag is written for every binding, even when empty, so a recycled holder reports
            // the current cell's name.
            mImageView.setTag(name);
            if (!TextUtils.isEmpty(name)) {
                if ("<".equals(name)) {
                    mImageView.setImageResource(R.mipmap.icon_face_delete);
                } else {
                    int resId = FaceUtil.getFaceImageRes(name);
                    // The view id is reused to carry the resource id to the click listener.
                    mImageView.setId(resId);
                    mImageView.setImageResource(resId);
                }
            } else {
                // Empty names are padding slots added by the pager adapter; clicks on them are
                // disabled.
                mImageView.setClickable(false);
            }
        }
    }
}
