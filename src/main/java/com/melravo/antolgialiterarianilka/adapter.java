/*
 * Fills each list row from two parallel arrays: the title at a position goes into a TextView and
 * the drawable at the same position into an ImageView, both in activity_menu_main_custom. The row
 * count comes from poster_tittle, so image_poster must be at least as long.
 */
package com.melravo.antolgialiterarianilka;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class adapter extends ArrayAdapter <String> {

    Context context;
    LayoutInflater inflater;
    String poster_tittle[];
    int image_poster[];

    public adapter(Context context, String poster_tittle[], int image_poster[]){

        super (context, R.layout.activity_menu_main_custom,poster_tittle);
        this.context =context;
        this.poster_tittle = poster_tittle;
        this.image_poster = image_poster;

    }


    public class ViewHolder{
        TextView poster_tittle;
        ImageView poster_image;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder holder;
        // A recycled row is reused as is; a new one is inflated only when the list offers none.
        if (convertView == null){
        inflater= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView =inflater.inflate(R.layout.activity_menu_main_custom,null);

        }
        // The holder is rebuilt on every call and never stored on the view, so both views are
        // looked up again for each row.
        holder = new ViewHolder();

        holder.poster_tittle = convertView.findViewById(R.id.poster_tittle);
        holder.poster_image = convertView.findViewById(R.id.poster_image);

        holder.poster_image.setImageResource
                (image_poster[position]);
        holder.poster_tittle.setText
                (poster_tittle[position]);
        return convertView;
    }
}
