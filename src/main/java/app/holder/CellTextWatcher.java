/*
 * Writes every text change from the owner's EditText into the Cell currently bound to that owner,
 * so the table data follows what the user types.
 */
package app.holder;

import android.text.Editable;

import app.view.SimpleTextWatcher;

public class CellTextWatcher extends SimpleTextWatcher {
	public final EditCellViewHolder owner;

	public CellTextWatcher(EditCellViewHolder owner) {
		this.owner = owner;
	}
	@Override
	public void afterTextChanged(Editable s) {
		super.afterTextChanged(s);
		// The cell is looked up at each change, so after a rebind edits go to the new cell; the
		// data is stored as a String.
		EditCellViewHolder.getCell(this.owner).setData(s.toString());
	}
}
