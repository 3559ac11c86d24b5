/*
 * Binds each Cat in a list to a card showing its ime, origin, lifespan and image. Tapping a card
 * opens PrikaziCat with that breed's id. The list is held by reference, so the owner adds to it
 * and calls notifyDataSetChanged, and getItemCount reads its current size.
 */
package rs.nit.catbreedsprofile;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

public class Top5Adapter extends RecyclerView.Adapter<Top5Adapter.MyViewHolder> {

    private Context context;
    public  List<Cat> catList;



    /**
     * Caches the card's views so that binding does not repeat findViewById for recycled rows.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtime, txtorigin, txtlifespan, txtsize, txtbreedgroup;
        public ImageView imgslika;
        public MyViewHolder(View view) {
            super(view);
            txtime=view.findViewById(R.id.txtrecviewfb_ime);
            txtorigin = view.findViewById(R.id.txtrecviewfb_origin);
            txtlifespan = view.findViewById(R.id.txtrecviewfb_lifespan);
            imgslika=view.findViewById(R.id.txtrecviewfb_img);

        }
    }


    public Top5Adapter(Context context, List<Cat> catList) {
        this.context = context;
        this.catList = catList;
    }

    @NonNull
    @Override
    public Top5Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself, while passing
        // parent still applies its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rec_pocetna_card_top, parent, false);

        return new Top5Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Cat cat = catList.get(position);

        holder.txtime.setText(cat.getIme());
        holder.txtorigin.setText(cat.getOrigin());
        holder.txtlifespan.setText(cat.getLifespan());

        // "nema slike" marks a breed without an image; show the placeholder drawable
        if(catList.get(position).getSlika().equals("nema slike"))
        {
            Glide.with(context)
                    .load(R.drawable.nemaslike)
                    .into(holder.imgslika);
        }else{
            // Any other value from getSlika is handed to Glide as the image to load.
            Glide.with(context)
                    .load(cat.getSlika())
                    .into(holder.imgslika);
        }


        // The listener captures the position from this bind and reads catList when the card is
        // clicked. It passes the breed's id to PrikaziCat as the "id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String id_ = catList.get(position).getId().toString();

                Intent intent=new Intent(context, PrikaziCat.class);
                intent.putExtra("id",id_);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    /**
     * Requires a non-empty list. With zero items the index is -1 and get throws
     * IndexOutOfBoundsException. With three cats it returns the id at index 2.
     */
    public String getLastItemId(){
        return catList.get(catList.size()-1).getId();
    }

}
