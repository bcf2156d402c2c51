/*
 * Builds the column headers, row headers and cell grid for a spec table. buildColumnHeaders must
 * run first, because it sets columnCount, which buildCells reads for the width of each row. The
 * spec names come first, followed by price and inventory columns. With columnCount still 0,
 * buildCells returns one empty row per entity.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.solsanix.chat.MyApplication;
import com.solsanix.shop.R;
import com.solsanix.shop.entity.Cell;
import com.solsanix.shop.entity.ColumnHeader;
import com.solsanix.shop.entity.GoodsSkuEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.RowHeader;
import com.solsanix.shop.entity.TableEntity;

import java.util.ArrayList;
import java.util.List;

public class TableDataBuilder {

    /**
     * Spec column count plus two; it stays 0 until buildColumnHeaders runs.
     */
    public int columnCount = 0;

    @NonNull
    public List<List<Cell>> buildCells(List<TableEntity> mDatas) {
        List<List<Cell>> cellList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            List<Cell> list = new ArrayList<>();
            TableEntity entity = mDatas.get(i);
            for (int j = 0; j < columnCount; j++) {
                // Every cell in row i gets the same id, for example "ID = 1" for the first row.
                String cell = "ID = " + (i+1);
                Cell cellItem = null;
                if (j < columnCount - 2) {
                    //规格
                    GoodsValueEntity valueEntity = (GoodsValueEntity) entity.getGoodsValueEntityList().get(j);
                    cellItem = new Cell(cell, valueEntity.getValueName());
                } else if (j == columnCount - 2) {
                    //价格
                    cellItem = new Cell(cell, entity.getPrice());
                } else if (j == columnCount - 1) {
                    //库存
                    cellItem = new Cell(cell, entity.getNumber());
                }
                list.add(cellItem);
            }
            cellList.add(list);
        }
        return cellList;
    }

    @NonNull
    public List<ColumnHeader> buildColumnHeaders(List<GoodsSkuEntity> specEntityList) {
        List<ColumnHeader> headerList = new ArrayList<>();
        int i = 0;
        for (GoodsSkuEntity entity : specEntityList) {
            headerList.add(new ColumnHeader("" + i, entity.getPropName()));
            i++;
        }
        // Example: two specs get ids "0" and "1", price gets "2" and inventory "3", so columnCount
        // becomes 4.
        headerList.add(new ColumnHeader("" + i, MyApplication.getInstance().getString(R.string.shop_price)));
        headerList.add(new ColumnHeader("" + (i + 1), MyApplication.getInstance().getString(R.string.shop_inventory)));
        columnCount = headerList.size();
        return headerList;
    }

    @NonNull
    public List<RowHeader> buildRowHeaders(List<TableEntity> mDatas) {
        List<RowHeader> headerList = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            // The id is zero-based while the shown label counts from 1: row 0 is labelled "1".
            headerList.add(new RowHeader("" + i, "" + (i + 1)));
        }
        return headerList;
    }

}
