/*
 * Room DAO interface that declares no queries or operations.
 */
package app.friend.dao;

import androidx.room.Dao;

@Dao
public interface MarkerDao {
}
