package core;

/** One lesson of a pack, as the Lessons screen lists it. */
public class LessonItem {
    /**
     * The group, pack and item ids together form the score key, for example Score_1_2_3.
     */
    public int itemId;
    public int packId;
    public int packGroupId;
    public String title;
}
