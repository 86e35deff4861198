package core;

import java.util.ArrayList;

/** A pack group of the Home screen with its packs. */
public class PackGroup {
    public int id;
    public String name;
    public ArrayList<Pack> packs = new ArrayList<>();

    /**
     * An inner class, so each Pack is created through its enclosing PackGroup instance.
     */
    public class Pack {
        public int id;
        public String name;
        /** Ready to show, for example "( 12 lessons )". */
        public String lessonCount;
    }
}
