/*
 * A RecyclerView section adapter that shows each BookInfo's author with a letter header above it.
 * A row shows the header only when its filePath differs from the row before it, so the items list
 * must arrive grouped by filePath. Each bound row also gets a click listener tied to its BookInfo.
 */
package app.city.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.city.R;
import app.city.list.base.ItemClickListener;
import app.city.list.base.SectionAdapter;
import app.city.list.base.SectionViewHolder;
import app.db.model.BookInfo;

public class CityGroupAdapter extends SectionAdapter<BookInfo> {

    /**
     * Reapplied to the letter header on every bind where the header is shown.
     */
    public int textColor;

    public CityGroupAdapter(Context context, int textColor) {
        super(context);
        this.textColor = textColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new SectionViewHolder(group, R.layout.city_item) {

            public TextView nameView;
            public TextView letterView;

            @Override
            public void initViews() {
                letterView = itemView.findViewById(R.id.c_item_py_tv);
                nameView = itemView.findViewById(R.id.c_item_name_tv);
            }

            @Override
            public void bind(Object data, int position) {
                BookInfo city = (BookInfo) data;
                // A new listener is set on every bind, so a recycled row reports its current
                // BookInfo and not an earlier one.
                itemView.setOnClickListener(new ItemClickListener(this, city));
                nameView.setText(city.author);
                // The letter header is shown only where the letter differs from the previous item
                boolean shouldShowLetter;
                // With filePaths A, A, B, position 0 shows A, position 1 hides its header, and
                // position 2 shows B. If the list is unsorted, a letter can show up more than
                // once.
                if (position > 0) {
                    BookInfo preCity = CityGroupAdapter.this.items.get(position - 1);
                    shouldShowLetter = !TextUtils.equals(preCity.filePath, city.filePath);
                } else {
                    shouldShowLetter = true;
                }
                if (shouldShowLetter) {
                    letterView.setTextColor(textColor);
                    letterView.setVisibility(View.VISIBLE);
                    letterView.setText(city.filePath);
                } else {
                    // GONE removes the header's space entirely, so rows under the same letter sit
                    // flush against each other.
                    letterView.setVisibility(View.GONE);
                }
            }

        };
    }

}
