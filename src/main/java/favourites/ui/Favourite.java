package favourites.ui;

/** Data class for a favourite nickname with database id */
public final class Favourite {
    /**
     * Primary key from the favs table, used when deleting the row.
     */
    public int id;
    public String nickname;
}
