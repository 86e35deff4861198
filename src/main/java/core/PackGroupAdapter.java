/*
 * Adapts a list of PackGroup objects to an ExpandableListView: group positions index the list,
 * child positions index each group's packs, and ids come from the model's id fields. Rows are
 * recycled through convertView and filled from the adt_pack_group and adt_pack layouts, and a
 * collapse is answered by expanding the same group again on the list view passed in.
 */
package core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renvenia.english_test_pack_six.R;

import java.util.List;

/**
 * Shows the pack groups of Home as group rows and their packs, with lesson counts, as child rows.
 * Groups stay expanded, so every pack stays in sight.
 */
public class PackGroupAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    /**
     * Held only so onGroupCollapsed can re-expand a group.
     */
    private final ExpandableListView listView;
    private final List<PackGroup> groups;

    public PackGroupAdapter(Context context, ExpandableListView listView, List<PackGroup> groups) {
        this.inflater = LayoutInflater.from(context);
        this.listView = listView;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty packs list shows no children.
        return groups.get(groupPosition).packs.size();
    }

    @Override
    public PackGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public PackGroup.Pack getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).packs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groups.get(groupPosition).id;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given, else inflates one without attaching it, as
        // the list attaches it itself.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.adt_pack_group, parent, false);
        ((TextView) row.findViewById(R.id.textview_group_name)).setText(getGroup(groupPosition).name);
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Same reuse rule; both texts are set again, so a reused row shows nothing of its previous
        // pack.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.adt_pack, parent, false);
        PackGroup.Pack pack = getChild(groupPosition, childPosition);
        ((TextView) row.findViewById(R.id.textview_pack_name)).setText(pack.name);
        ((TextView) row.findViewById(R.id.textview_pack_count)).setText(pack.lessonCount);
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets taps on a pack reach the list's child click handling.
        return true;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // Runs after a collapse and expands the group at once, so a tap cannot hide its packs.
        listView.expandGroup(groupPosition);
    }
}
