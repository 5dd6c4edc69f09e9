/*
 * A filterable ListView adapter for searching BookInfo rows by keyword. The Filter trims the typed
 * text and builds one query argument from it. It runs the query through the repository's database,
 * reads the rows with readCities and then closes the cursor. publishResults swaps in the matched
 * list and notifies the view. getView shows each match's author in the platform's one-line list
 * item in black text.
 */
package app.city.search;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.city.R;
import app.city.data.CityRepository;
import app.db.model.BookInfo;
import app.city.util.ResourceUtils;
import app.strings.concat.EncodedConcat;
import app.strings.decode.IndexedStringDecoder;

public class CitySearchAdapter extends BaseAdapter implements Filterable {

    public Context context;
    /**
     * Starts as the caller's list; after any filter pass, publishResults replaces it with the
     * result list.
     */
    public List<BookInfo> cities;
    public CityRepository repository;

    public CitySearchAdapter(Context context, List<BookInfo> data, CityRepository repository) {
        this.context = context;
        this.cities = data;
        this.repository = repository;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String keyword = constraint.toString().trim();
                FilterResults results = new FilterResults();
                // For blank or whitespace-only input, the results are returned with count 0 and
                // values null, which publishResults turns into an empty list.
                if (keyword.length() == 0) {
                    return results;
                }
                String trimmed = constraint.toString().trim();
                StringBuilder builder = EncodedConcat.start(trimmed);
                // The argument is the trimmed keyword followed by a decoded suffix. The same value
                // is bound to both placeholders of the query.
                String argument = EncodedConcat.appendDecoded(new byte[]{}, 247, builder);
                Cursor cursor = repository.getDatabase()
                        .query(IndexedStringDecoder.decode(new byte[]{}, 71), argument, argument);
                List<BookInfo> matches = repository.readCities(cursor);
                // The cursor is closed here because readCities leaves it open and has already read
                // every row.
                cursor.close();
                // The count decides which notification publishResults sends.
                results.count = matches.size();
                results.values = matches;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // An empty query yields no values; keep an empty list so getCount() still works
                cities = results.values != null ? (List<BookInfo>) results.values : new ArrayList<BookInfo>();
                // If a search matches nothing, the count is 0 and the list is invalidated rather
                // than just changed.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }

        };
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is only the position, so IDs change whenever a filter pass changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The view is inflated without a parent, and the holder goes into its tag so a
            // recycled convertView can skip findViewById.
            View view = View.inflate(context, android.R.layout.simple_list_item_1, null);
            holder = new ViewHolder();
            holder.nameView = view.findViewById(android.R.id.text1);
            int color = ResourceUtils.getColor(context, R.color.black);
            // The color is set once at inflation, because it is the same for every row that later
            // reuses this view.
            holder.nameView.setTextColor(color);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BookInfo city = cities.get(position);
        holder.nameView.setText(city.author);
        return convertView;
    }

    public class ViewHolder {
        public TextView nameView;
    }
}
