/*
 * Converts shop goods entities (property selections, table rows of price and stock, image values)
 * into the list and request objects a goods form works with, and builds an HTML description from a
 * title and images. Each method walks its input list once and returns a result, with no state
 * shared between calls. Some methods change their inputs: appendNonEmpty adds to the target list,
 * and applyUploadedUrls writes upload results into value entities. Price and stock values stay as
 * strings, and NumberFormatter compares and adds them.
 */
package app.convert;

import android.text.TextUtils;

import com.nordelor.common.entity.FileEntity;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;
import com.solsanix.shop.entity.GoodsSkuEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.IdNameEntity;
import com.solsanix.shop.entity.SkuAOEntity;
import com.solsanix.shop.entity.TableEntity;

import app.util2.CommonUtils;
import app.util2.NumberFormatter;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsDataConverter {
	/**
	 * Adds each non-empty string from source to target, keeping their order, and returns the same
	 * target instance rather than a new list.
	 */
	public List<String> appendNonEmpty(List<String> target, List<String> source) {
		Iterator iterator = source.iterator();
		while(iterator.hasNext()) {
			String item = (String)iterator.next();
			if (StringUtils.isNotEmpty((Object)item)) {
				target.add(item);
			}
		}

		return target;
	}
	/**
	 * Produces one name per entity, in input order; a null name is added as null rather than
	 * skipped.
	 */
	public List<String> toNameList(List<IdNameEntity> list) {
		List<String> names = new ArrayList<>();
		Iterator iterator = list.iterator();

		while(iterator.hasNext()) {
			IdNameEntity item = (IdNameEntity)iterator.next();
			names.add(item.getName());
		}

		return names;
	}
	/**
	 * Only entries with propType 0 and non-null content become properties. The property id is used
	 * as both pid and vid, and the free-text content becomes the value name; the outer loop
	 * returns on its first pass.
	 */
	public List<GoodsPropertyAOEntity> toPropertyList(List<GoodsSkuEntity> list) {
		List<GoodsPropertyAOEntity> result = new ArrayList<>();
		Iterator iterator = list.iterator();

		while(true) {
			while(iterator.hasNext()) {
				GoodsSkuEntity item = (GoodsSkuEntity)iterator.next();
				if (item.getPropType() == 0) {
					GoodsPropertyAOEntity goodsPropertyAO = new GoodsPropertyAOEntity();
					if (item.getContent() != null) {
						goodsPropertyAO.setPid(item.getPropId());
						goodsPropertyAO.setPn(item.getPropName());
						goodsPropertyAO.setVid(item.getPropId());
						goodsPropertyAO.setVn(item.getContent());
						result.add(goodsPropertyAO);
					}
				}
			}

			return result;
		}
	}
	/**
	 * Returns a two-element array {min, max}. Both are null when the list is null or empty. An
	 * item replaces min when compare(min, price) is zero or positive, and replaces max when it is
	 * zero or negative, so among equal prices the later item is kept.
	 */
	public String[] findPriceRange(List<TableEntity> list) {
		String min = null;
		String max = null;
		if (list != null) {
			Iterator iterator = list.iterator();
			while(iterator.hasNext()) {
				TableEntity item = (TableEntity)iterator.next();
				if (min == null || NumberFormatter.compare(min, item.getPrice()) >= 0) {
					min = item.getPrice();
				}
				if (max == null || NumberFormatter.compare(max, item.getPrice()) <= 0) {
					max = item.getPrice();
				}
			}
		}
		return new String[]{min, max};
	}
	/**
	 * Starts from "0", so an empty list returns "0". For rows with numbers "2" and "5", the total
	 * is add(add("0", "2"), "5").
	 */
	public String sumStock(List<TableEntity> list) {
		String totalStock = "0";
		for(TableEntity item : list) {
			totalStock = NumberFormatter.add(totalStock, item.getNumber());
		}
		return totalStock;
	}
	/**
	 * Builds one SKU per table row, with the row's price and its number as stock. Its spec list
	 * copies property id, value id, property name and value name from each value entity of that
	 * row.
	 */
	public ArrayList<SkuAOEntity> toSkuList(List<TableEntity> list) {
		ArrayList<SkuAOEntity> result = new ArrayList<>();
		Iterator iterator = list.iterator();

		while(iterator.hasNext()) {
			TableEntity item = (TableEntity)iterator.next();
			SkuAOEntity skuAO = new SkuAOEntity();
			skuAO.setPrice(item.getPrice());
			skuAO.setStock(item.getNumber());
			List<GoodsPropertyAOEntity> goodsPropertyAOS = new ArrayList<>();
			Iterator valueIterator = item.getGoodsValueEntityList().iterator();

			while(valueIterator.hasNext()) {
				GoodsValueEntity goodsValue = (GoodsValueEntity)valueIterator.next();
				GoodsPropertyAOEntity goodsPropertyAO = new GoodsPropertyAOEntity();
				goodsPropertyAO.setPid(goodsValue.getpId());
				goodsPropertyAO.setVid(goodsValue.getValueId());
				goodsPropertyAO.setPn(goodsValue.getPn());
				goodsPropertyAO.setVn(goodsValue.getValueName());
				goodsPropertyAOS.add(goodsPropertyAO);
			}

			skuAO.setSpecValueList(goodsPropertyAOS);
			result.add(skuAO);
		}

		return result;
	}
	/**
	 * Returns null, not an empty list, when no value qualifies. Null values and values without a
	 * thumbnail URL are skipped, and for the rest the full URL is added, which may itself be null.
	 */
	public List<String> collectUrls(List<GoodsValueEntity> list) {
		List<String> result = null;
		Iterator iterator = list.iterator();

		while(true) {
			GoodsValueEntity value;
			do {
				if (!iterator.hasNext()) {
					return result;
				}
				value = (GoodsValueEntity)iterator.next();
			} while(value == null || value.getThumbnailUrl() == null);
			if (result == null) {
				result = new ArrayList<>();
			}

			result.add(value.getUrl());
		}
	}
	/**
	 * Builds one property per entry and attaches only its checked values, each with name, id and
	 * thumbnail when present. Properties left with no checked value are dropped.
	 */
	public List<GoodsPropertyAOEntity> toCheckedPropertyList(List<GoodsSkuEntity> list) {
		List<GoodsPropertyAOEntity> result = new ArrayList<>();
		Iterator iterator = list.iterator();

		while(true) {
			while(iterator.hasNext()) {
				GoodsSkuEntity item = (GoodsSkuEntity)iterator.next();
				GoodsPropertyAOEntity goodsPropertyAO = new GoodsPropertyAOEntity();
				goodsPropertyAO.setPid(item.getPropId());
				goodsPropertyAO.setPn(item.getPropName());
				if (goodsPropertyAO.getV() == null) {
					goodsPropertyAO.setV(new ArrayList<GoodsPropertyAOEntity>());
				}

				for(Iterator valueIterator = item.getList().iterator(); valueIterator.hasNext(); ) {
					GoodsValueEntity subItem = (GoodsValueEntity)valueIterator.next();
					List<GoodsPropertyAOEntity> values = goodsPropertyAO.getV();
					if (subItem.isCheck()) {
						GoodsPropertyAOEntity vProperty = new GoodsPropertyAOEntity();
						vProperty.setVn(subItem.getValueName());
						vProperty.setVid(subItem.getValueId());
						if (subItem.getThumbnailUrl() != null) {
							vProperty.setVimg(subItem.getThumbnailUrl());
						}

						values.add(vProperty);
					}
					if (values.size() > 0) {
						goodsPropertyAO.setV(values);
					}
				}

				// A property is kept only if at least one of its values was checked.
				if (goodsPropertyAO.getV().size() > 0) {
					result.add(goodsPropertyAO);
				}
			}

			return result;
		}
	}
	/**
	 * localPaths and files are matched by index, so files must hold at least as many entries as
	 * localPaths, in the same order. Each non-null value whose local path equals localPaths[j]
	 * takes the URL and thumbnail of files[j]; when several paths match, the last one wins.
	 */
	public void applyUploadedUrls(List<GoodsValueEntity> list, List<String> localPaths, List<FileEntity> files) {
		Iterator iterator = list.iterator();

		while(true) {
			GoodsValueEntity item;
			do {
				if (!iterator.hasNext()) {
					return;
				}
				item = (GoodsValueEntity)iterator.next();
			} while(item == null);
			for(int j = 0; j < localPaths.size(); ++j) {
				if (StringUtils.isEqual(item.getLocalPath(), (String)localPaths.get(j))) {
					item.setUrl(((FileEntity)files.get(j)).getUrl());
					item.setThumbnailUrl(((FileEntity)files.get(j)).getThumbnailUrl());
				}
			}
		}
	}
	/**
	 * Wraps the output in a fixed description div with a heading. The title is added as an h6 only
	 * when non-empty, and each image becomes a full-width img whose src comes from
	 * CommonUtils.getFileUrl.
	 */
	public String buildDescriptionHtml(String title, List<String> images) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<div id=\"description\" class=\"J_DetailSection tshop-psm tshop-psm-bdetaildes\">\n    <h4 class=\"hd\">商品详情</h4>");
		if (StringUtils.isNotEmpty((Object)title)) {
			// The title is HTML-encoded so characters such as < and & cannot break the markup.
			buffer.append(String.format("<h6 class=\"hd\">%s</h6>", TextUtils.htmlEncode(title)));
		}

		// With a null or empty image list, the content div and its paragraph are left out
		// entirely.
		if (images != null && images.size() > 0) {
			buffer.append("<div class=\"content ke-post\" style=\"height: auto;\">\n        <p>");
			Iterator iterator = images.iterator();

			while(iterator.hasNext()) {
				String item = (String)iterator.next();
				// The %% escape makes String.format write a literal "100%" as the width.
				String template = "<img\n                src=\"%s\"\n                align=\"absmiddle\" class=\"img-ks-lazyload\" width=\"100%%\" >";
				buffer.append(String.format(template, CommonUtils.getFileUrl(item)));
			}

			buffer.append("</p>\n    </div>");
		}

		buffer.append("</div>");
		return buffer.toString();
	}
}
