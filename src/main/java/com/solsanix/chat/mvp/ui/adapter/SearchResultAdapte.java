/*
 * Renders a mixed search-results list in which each entry's item type picks one of six layouts:
 * section titles, "more" rows, spacers, detail headers, and one- or two-line result rows. The
 * constructor registers each SearchTypeEnum ordinal against its layout, and convert maps the item
 * type back to the enum to choose a branch. Result rows accept contact, group, history or other
 * entities and fill the same view ids from whichever class the item turns out to be. Rows that can
 * be tapped report clicks on cl_item through the item child click listener.
 */
package com.solsanix.chat.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchOtherEntity;
import com.nordelor.common.enums.SearchTypeEnum;
import com.solsanix.chat.R;

import app.image.ImageLoader;
import app.chat.sync.ChatUtils;

import java.util.Date;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultAdapte extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SearchResultAdapte(List<MultiItemEntity> data) {
        super(data);
        // Item types are the enum ordinals, so reordering the SearchTypeEnum constants changes
        // every id here. The entities' getItemType values must be produced from the same ordinals
        // so that each row gets its intended layout.
        addItemType(SearchTypeEnum.single_content.ordinal(), R.layout.rv_search_single);
        addItemType(SearchTypeEnum.double_content.ordinal(), R.layout.rv_search_double);
        addItemType(SearchTypeEnum.title.ordinal(), R.layout.rv_search_title);
        addItemType(SearchTypeEnum.more.ordinal(), R.layout.rv_search_more);
        addItemType(SearchTypeEnum.space.ordinal(), R.layout.rv_search_space);
        addItemType(SearchTypeEnum.detail_title.ordinal(), R.layout.rv_search_detail_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        SearchContactsEntity searchContactsEntity;
        SearchGroupEntity searchGroupEntity;
        SearchHistoryEntity searchHistoryEntity;
        SearchOtherEntity searchOtherEntity;
        // This reverses the ordinal mapping from the constructor. The more, title and detail_title
        // branches cast straight to SearchOtherEntity, so those item types must only be carried by
        // that class or the cast throws ClassCastException.
        SearchTypeEnum typeEnum = SearchTypeEnum.getSearchTypeEnum(item.getItemType());
        switch (typeEnum) {
            // A "more" row only shows its text and is clickable through cl_item. The owner decides
            // what expanding means.
            case more:
                helper.setText(R.id.tv_content, ((SearchOtherEntity) item).getContent());
                helper.addOnClickListener(R.id.cl_item);
                break;
            // Spacer rows carry no data and register no click.
            case space:
                break;
            // Section titles show their text and register no click listener, so tapping them does
            // nothing through this adapter.
            case title:
                helper.setText(R.id.tv_title, ((SearchOtherEntity) item).getContent());
                break;
            case double_content:
                helper.addOnClickListener(R.id.cl_item);
                // The time label is hidden (made invisible) at the start of every two-line bind
                // because the row may be recycled from a history entry. Only the history branch
                // below turns it on again. The check just skips the call when the label is already
                // invisible.
                if (helper.getView(R.id.tv_search_time).getVisibility() != View.INVISIBLE) {
                    helper.setVisible(R.id.tv_search_time, false);
                }

                // Contacts and groups bind the same three fields: avatar, top and bottom content,
                // and the divider. The divider is shown when isShowLink is true and set to GONE
                // when it is false.
                if (item instanceof SearchContactsEntity) {
                    searchContactsEntity = (SearchContactsEntity) item;
                    ImageLoader.loadAvatar(mContext, searchContactsEntity.getHeadpicImg(),
                            (ImageView) helper.getView(R.id.iv_head_icon));
                    helper.setText(R.id.tv_content, searchContactsEntity.getSpContent())
                            .setText(R.id.tv_bottom_content, searchContactsEntity.getSpBottomContent())
                            .setGone(R.id.v_search_line, searchContactsEntity.isShowLink());
                } else if (item instanceof SearchGroupEntity) {
                    searchGroupEntity = (SearchGroupEntity) item;
                    ImageLoader.loadAvatar(mContext, searchGroupEntity.getHeadpicImg(),
                            (ImageView) helper.getView(R.id.iv_head_icon));
                    helper.setText(R.id.tv_content, searchGroupEntity.getSpContent())
                            .setText(R.id.tv_bottom_content, searchGroupEntity.getSpBottomContent())
                            .setGone(R.id.v_search_line, searchGroupEntity.isShowLink());
                } else if (item instanceof SearchHistoryEntity) {
                    // History entries read isShowLine for the divider instead of isShowLink. They
                    // are the only type that can show a send time.
                    searchHistoryEntity = (SearchHistoryEntity) item;
                    ImageLoader.loadAvatar(mContext, searchHistoryEntity.getHeadpicImg(),
                            (ImageView) helper.getView(R.id.iv_head_icon));
                    helper.setText(R.id.tv_content, searchHistoryEntity.getSpContent())
                            .setText(R.id.tv_bottom_content, searchHistoryEntity.getSpBottomContent())
                            .setGone(R.id.v_search_line, searchHistoryEntity.isShowLine());
                    // A send date of 0 or less leaves the label hidden. A positive value is used
                    // as epoch milliseconds for new Date and formatted by
                    // ChatUtils.formatTimeAuto, whose last argument is false here.
                    if (searchHistoryEntity.getSendDate() > 0) {
                        helper.setText(R.id.tv_search_time,
                                ChatUtils.formatTimeAuto(mContext, new Date(searchHistoryEntity.getSendDate()), false))
                                .setVisible(R.id.tv_search_time, true);
                    }
                } else if (item instanceof SearchOtherEntity) {
                    // Other entities supply no avatar here, so the launcher icon fills the slot.
                    // The divider is always GONE for them.
                    searchOtherEntity = (SearchOtherEntity) item;
                    helper.setImageResource(R.id.iv_head_icon, R.drawable.ic_launcher)
                            .setText(R.id.tv_content, searchOtherEntity.getContent())
                            .setText(R.id.tv_bottom_content, searchOtherEntity.getBottomContent())
                            .setGone(R.id.v_search_line, false);
                }
                break;
            // Single-line rows follow the same per-class logic as two-line rows, without the
            // bottom content and without the time label.
            case single_content:
                helper.addOnClickListener(R.id.cl_item);
                if (item instanceof SearchContactsEntity) {
                    searchContactsEntity = (SearchContactsEntity) item;
                    ImageLoader.loadAvatar(mContext, searchContactsEntity.getHeadpicImg(),
                            (ImageView) helper.getView(R.id.iv_head_icon));
                    helper.setText(R.id.tv_content, searchContactsEntity.getSpContent())
                            .setGone(R.id.v_search_line, searchContactsEntity.isShowLink());
                } else if (item instanceof SearchGroupEntity) {
                    searchGroupEntity = (SearchGroupEntity) item;
                    ImageLoader.loadAvatar(mContext, searchGroupEntity.getHeadpicImg(),
                            (ImageView) helper.getView(R.id.iv_head_icon));
                    helper.setText(R.id.tv_content, searchGroupEntity.getSpContent())
                            .setGone(R.id.v_search_line, searchGroupEntity.isShowLink());
                } else if (item instanceof SearchHistoryEntity) {
                    // The history branch here never touches tv_search_time. The single-line layout
                    // is bound without any send time.
                    searchHistoryEntity = (SearchHistoryEntity) item;
                    ImageLoader.loadAvatar(mContext, searchHistoryEntity.getHeadpicImg(),
                            (ImageView) helper.getView(R.id.iv_head_icon));
                    helper.setText(R.id.tv_content, searchHistoryEntity.getSpContent())
                            .setGone(R.id.v_search_line, searchHistoryEntity.isShowLine());
                } else if (item instanceof SearchOtherEntity) {
                    searchOtherEntity = (SearchOtherEntity) item;
                    helper.setImageResource(R.id.iv_head_icon, R.drawable.ic_launcher)
                            .setText(R.id.tv_content, searchOtherEntity.getContent())
                            .setGone(R.id.v_search_line, false);
                }
                break;
            case detail_title:
                SearchOtherEntity detailTitleTE = (SearchOtherEntity) item;
                // A null image sets the detail icon to GONE, which leaves no stale picture on a
                // recycled header. Otherwise the avatar is loaded and the icon is made visible.
                if (detailTitleTE.getHeadPicImg() == null) {
                    helper.setGone(R.id.iv_search_detail_more_icn, false);
                } else {
                    ImageLoader.loadAvatar(mContext, detailTitleTE.getHeadPicImg(),
                            (ImageView) helper.getView(R.id.iv_search_detail_more_icn));
                    helper.setGone(R.id.iv_search_detail_more_icn, true);
                }
                helper.setText(R.id.tv_content, detailTitleTE.getContent());
                break;
            // Any other resolved type binds nothing and leaves the recycled views as they were.
            default:
                break;
        }
    }
}
