/*
 * Prepares SKU editing data: it groups checked values per property, stamps each value with the id
 * and name of its parent property, and writes edited table cells back into table rows.
 * fillPropertyIds and fillTableColumn change the objects they are given and return the same list.
 */
package app.convert;

import com.solsanix.shop.entity.Cell;
import com.solsanix.shop.entity.GoodsSkuEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.TableEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoodsSkuListHelper {
	/**
	 * Returns one group per property that has at least one checked value, in property order.
	 * Properties with none checked are skipped, so a group's index need not match its property's
	 * index.
	 */
	public List<List<GoodsValueEntity>> getCheckedValueGroups(List<GoodsSkuEntity> list) {
		List<List<GoodsValueEntity>> groups = new ArrayList<>();
		Iterator iterator = list.iterator();

		while(iterator.hasNext()) {
			GoodsSkuEntity item = (GoodsSkuEntity)iterator.next();
			List<GoodsValueEntity> checked = new ArrayList<>();
			Iterator valueIterator = item.getList().iterator();

			while(valueIterator.hasNext()) {
				GoodsValueEntity value = (GoodsValueEntity)valueIterator.next();
				if (value.isCheck()) {
					checked.add(value);
				}
			}

			if (checked.size() > 0) {
				groups.add(checked);
			}
		}

		return groups;
	}
	public List<GoodsValueEntity> filterChecked(List<GoodsValueEntity> list) {
		List<GoodsValueEntity> checked = new ArrayList<>();
		Iterator iterator = list.iterator();

		while(iterator.hasNext()) {
			GoodsValueEntity item = (GoodsValueEntity)iterator.next();
			if (item.isCheck()) {
				checked.add(item);
			}
		}

		return checked;
	}
	/**
	 * Every value under a property gets that property's id and name, which toSkuList later copies
	 * as pid and pn.
	 */
	public List<GoodsSkuEntity> fillPropertyIds(List<GoodsSkuEntity> list) {
		Iterator iterator = list.iterator();

		while(iterator.hasNext()) {
			GoodsSkuEntity skuEntity = (GoodsSkuEntity)iterator.next();
			Iterator valueIterator = skuEntity.getList().iterator();

			while(valueIterator.hasNext()) {
				GoodsValueEntity goodsValueEntity = (GoodsValueEntity)valueIterator.next();
				goodsValueEntity.setpId(skuEntity.getPropId());
				goodsValueEntity.setPn(skuEntity.getPropName());
			}
		}

		return list;
	}
	/**
	 * Cells are matched to rows by index. Column position 0 writes price, and any other position
	 * writes number. If the sizes differ, an error is logged and the rows are returned unchanged;
	 * null cell data becomes the string "null".
	 */
	public List<TableEntity> fillTableColumn(List<TableEntity> tableEntities, List<Cell> cells, int position) {
		if (tableEntities.size() != cells.size()) {
			timber.log.Timber.e("表格数据不正确,处理错误");
			return tableEntities;
		} else {
			for(int i = 0; i < cells.size(); ++i) {
				Cell cell = cells.get(i);
				if (position == 0) {
					tableEntities.get(i).setPrice(String.valueOf(cell.getData()));
				} else {
					tableEntities.get(i).setNumber(String.valueOf(cell.getData()));
				}
			}

			return tableEntities;
		}
	}
}
