// Stand-in for the app runtime's list view: rows built from the TwoLinesAndBitmap template, item clicks raised.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    public static class TwoLinesAndBitmapLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final ImageViewWrapper ImageView = new ImageViewWrapper();
    }

    private final TwoLinesAndBitmapLayout template = new TwoLinesAndBitmapLayout();
    private final ArrayList<Object[]> rows = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return rows.size();
        }

        public Object getItem(int position) {
            return rows.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            return row(rows.get(position), parent.getContext());
        }
    };

    public void Initialize(BA ba, String eventName) {
        Context c = ba.context;
        template.Label.setObject(new TextView(c));
        template.ImageView.setObject(new ImageView(c));
        // placing the template's views gives them the layout params that each row copies
        template.Label.setLeft(0);
        template.ImageView.setLeft(0);
        ListView lv = new ListView(c);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(lv, eventName + "_itemclick", position, rows.get(position)[3]));
        setObject(lv);
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return template;
    }

    public void AddTwoLinesAndBitmap2(String text1, String text2, Bitmap bitmap, Object value) {
        rows.add(new Object[] {text1, text2, bitmap, value});
        adapter.notifyDataSetChanged();
    }

    private View row(Object[] r, Context c) {
        BALayout row = new BALayout(c);
        row.setLayoutParams(new AbsListView.LayoutParams(-1, Common.DipToCurrent(64)));
        TextView t = template.Label.getObject(), label = new TextView(c);
        // Both lines share one label, with the second after a newline and only when it is
        // non-empty, unlike the runtime's template, which has a separate SecondLabel.
        label.setText(r[1].toString().isEmpty() ? r[0].toString() : r[0] + "\n" + r[1]);
        label.setGravity(t.getGravity());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
        label.setTypeface(t.getTypeface());
        row.addView(label, copy(t));
        ImageView image = new ImageView(c);
        image.setImageBitmap((Bitmap) r[2]);
        row.addView(image, copy(template.ImageView.getObject()));
        return row;
    }

    private static AbsoluteLayout.LayoutParams copy(View v) {
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
        return new AbsoluteLayout.LayoutParams(p.width, p.height, p.x, p.y);
    }
}
