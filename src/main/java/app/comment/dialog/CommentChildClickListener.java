/*
 * Handles taps on the child views of a comment row: it records the tapped position on the
 * fragment, then either sets a reply target, opens a user's home page, expands or collapses a
 * thread's child comments, or sends a like request. Expanding and collapsing work together through
 * the fragment's innerComments map. Collapsing moves hidden child rows from the adapter into the
 * map under their commentNo. Expanding puts them back, or requests them from the server if the map
 * has none. Item type 0 is a main comment, 1 a child comment and 2 the "see more" row.
 */
package app.comment.dialog;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;

import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Owning dialog; it supplies the adapter, the shared page index, the innerComments map and the
     * request helpers.
     */
    public final CommentDialogFragment commentFragment;

    public CommentChildClickListener(CommentDialogFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before anything else because the delete and like callbacks later read getPage to
        // find which row they act on.
        CommentDialogFragment.setPage(commentFragment, position);
        // getItem is null-checked below, so an index outside the data does nothing.
        VideoCommentItemEntity commentEntity = (VideoCommentItemEntity) CommentDialogFragment.getCommentAdapter(commentFragment).getItem(position);
        if (commentEntity != null) {
            switch (view.getId()) {
                case R.id.cl_video_comment:
                case R.id.cl_video_c_comment:
                    // 评论回复
                    commentFragment.mEditText.setHint(String.format(commentFragment.getString(R.string.to_x_reply), commentEntity.getNickName()));
                    // The input detector keeps this entity until a send succeeds, and
                    // CommentSendListener and ReplyAddCallback read it then.
                    CommentDialogFragment.getInputDetector(commentFragment).replyTarget = commentEntity;
                    break;
                case R.id.iv_comment_user_icon:
                case R.id.iv_c_comment_user_icon:
                    // 跳转到用户主页
                    Intent intent = new Intent(commentFragment.context, FriendVideoHomeActivity.class);
                    // The target activity reads the user number from the "key_data" extra.
                    intent.putExtra("key_data", commentEntity.getUserNo());
                    commentFragment.startActivity(intent);
                    break;
                case R.id.ll_video_comment_more:
                    // 查看更多
                    if (commentEntity.isLoadMore()) {
                        // A cached entry exists only if this thread was collapsed earlier in the
                        // collapse branch below, so its rows can be restored without a network
                        // call.
                        if (CommentDialogFragment.getInnerComments(commentFragment).containsKey(commentEntity.getCommentNo())) {
                            // 数据已经加载完成
                            List<VideoCommentItemEntity> videoCommentItemEntityList = (List<VideoCommentItemEntity>) CommentDialogFragment.getInnerComments(commentFragment).get(commentEntity.getCommentNo());
                            if (videoCommentItemEntityList != null) {
                                commentEntity.setLoadMore(false);
                                commentEntity.setShowMoreIndex(0);
                                // The last restored child's innercommentNo becomes the cursor that
                                // the else branch passes to callRequestInnerComments for the next
                                // page.
                                commentEntity.setInnercommentNo(videoCommentItemEntityList.get(videoCommentItemEntityList.size() - 1).getInnercommentNo());
                                // getPage equals the clicked position, so the cached rows go in
                                // before the "see more" row. For example, three rows inserted at 7
                                // push that row to 10.
                                CommentDialogFragment.getCommentAdapter(commentFragment).addData(CommentDialogFragment.getPage(commentFragment), videoCommentItemEntityList);
                                // Refreshes the "see more" row at its new index, position plus the
                                // number of inserted rows.
                                CommentDialogFragment.getCommentAdapter(commentFragment).refreshNotifyItemChanged(position + videoCommentItemEntityList.size());
                            }
                            // Runs even when the cached list was null, so a stale key cannot block
                            // the network request on the next tap.
                            CommentDialogFragment.getInnerComments(commentFragment).remove(commentEntity.getCommentNo());
                        } else {
                            // Nothing is cached yet, so the next page of child comments for this
                            // thread is fetched using the current innercommentNo.
                            CommentDialogFragment.callRequestInnerComments(commentFragment, commentEntity.getCommentNo(), commentEntity.getInnercommentNo(), null);
                        }
                    } else {
                        // 收起子评论
                        List<VideoCommentItemEntity> commentEntityList = CommentDialogFragment.getCommentAdapter(commentFragment).getData();
                        VideoCommentItemEntity loadMoreComment = null;
                        // Stays -1 until the thread's main row is found; rows before it are
                        // ignored.
                        int loadMoreIndex = -1;
                        // This loop relies on a thread being laid out as its main row, then its
                        // children, then its "see more" row.
                        for (int curr = 0; curr < commentEntityList.size(); curr++) {
                            VideoCommentItemEntity childComment = CommentDialogFragment.getCommentAdapter(commentFragment).getItem(curr);
                            if (childComment != null) {
                                if (loadMoreIndex == -1) {
                                    if (StringUtils.isEqual(childComment.getCommentNo(), commentEntity.getCommentNo()) && childComment.getItemType() == 0) {
                                        // 找到主评论
                                        loadMoreIndex = curr;
                                        loadMoreComment = childComment;
                                    }
                                } else if (curr > loadMoreIndex + 1) {
                                    if (StringUtils.isEqual(childComment.getCommentNo(), commentEntity.getCommentNo())) {
                                        if (childComment.getItemType() != 2) {
                                            // Hidden children are appended in list order, so a
                                            // later expansion restores them in the same order.
                                            List<VideoCommentItemEntity> videoCommentItemEntityList = (List<VideoCommentItemEntity>) CommentDialogFragment.getInnerComments(commentFragment).get(childComment.getCommentNo());
                                            if (videoCommentItemEntityList == null) {
                                                videoCommentItemEntityList = new ArrayList<>();
                                                CommentDialogFragment.getInnerComments(commentFragment).put(childComment.getCommentNo(), videoCommentItemEntityList);
                                            }
                                            videoCommentItemEntityList.add(childComment);
                                            CommentDialogFragment.getCommentAdapter(commentFragment).remove(curr);
                                            // remove shifts the later rows up by one, so the same
                                            // index must be checked again. For example, with the
                                            // main row at 5, children at 6, 7 and 8 and "see more"
                                            // at 9: 7 is removed, the old 8 becomes 7 and is
                                            // removed too, and "see more" ends up at 7.
                                            curr--;
                                        } else {
                                            // 非当前子评论，该显示更多了
                                            commentEntity.setLoadMore(true);
                                            // Reaching the type-2 row means every extra child has
                                            // been moved out. The row switches back to "load
                                            // more", with its index set from the main row's child
                                            // count minus one.
                                            commentEntity.setShowMoreIndex(loadMoreComment.getInnercommentAmount() - 1);
                                            // curr now points at the "see more" row, so only that
                                            // row is redrawn.
                                            CommentDialogFragment.getCommentAdapter(commentFragment).refreshNotifyItemChanged(curr);
                                        }
                                    } else {
                                        // 已不是当前评论的条目
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case R.id.iv_comment_like:
                    // Main comment likes pass 2 with the comment's commentNo and its current like
                    // state; LikeCommentCallback toggles the row on success.
                    CommentDialogFragment.callRequestDeleteComment(commentFragment, commentEntity.getUserNo(), commentEntity.getVideoNo(), commentEntity.getCommentNo(), 2, commentEntity.isAlreadyLike());
                    break;
                case R.id.iv_c_comment_like:
                    // Child comment likes pass 3 and the child's innercommentNo instead of the
                    // commentNo.
                    CommentDialogFragment.callRequestDeleteComment(commentFragment, commentEntity.getUserNo(), commentEntity.getVideoNo(), commentEntity.getInnercommentNo(), 3, commentEntity.isAlreadyLike());
                    break;
                default:
                    break;
            }
        }
    }
}
