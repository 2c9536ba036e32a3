/*
 * Groups the remaining cursor rows into the shared map by the long in column 0, adding an entry
 * built from columns 1 and 2 to that id's set; returns null.
 */
package o;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class CursorEntryCollector implements Mapper.Function {

	private final Map entriesById;

	@Override
	public final Object apply(Object input) {
		Map map = entriesById;
		for (var cursor = (Cursor) input; cursor.moveToNext(); ) {
			long id = cursor.getLong(0);
			Set set = (Set) map.get(id);
			if (set == null) {
				set = new HashSet();
				map.put(id, set);
			}
			set.add(new Mapper.Entry(cursor.getString(1), cursor.getString(2), (byte) 0));
		}
		return null;
	}

	CursorEntryCollector(Map entriesById) {
		this.entriesById = entriesById;
	}
}
