package com.download.conekt.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.download.conekt.R;
import com.download.conekt.entities.Book2;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each book's cover, title and author in one item layout and reports a tap on a book to its
 * listener. The row adapters of the home and categories screens extend it with their own item
 * layout.
 */
public class AllCategoriesAdapter extends RecyclerView.Adapter<AllCategoriesAdapter.BookViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Book2 book);
    }

    private List<Book2> bookList;
    private final Context context;
    private final int itemLayout;
    private OnItemClickListener listener;

    public AllCategoriesAdapter(List<Book2> bookList, Context context) {
        this(bookList, context, R.layout.categories_card_design);
    }

    public AllCategoriesAdapter(List<Book2> bookList, Context context, int itemLayout) {
        this.bookList = bookList;
        this.context = context;
        this.itemLayout = itemLayout;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given list from now on. Callers may hand in the list the adapter already holds, so
     * it is kept, not copied.
     */
    public void setData(List<Book2> bookList) {
        this.bookList = bookList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayout, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        Book2 book = bookList.get(position);
        holder.title.setText(book.getTitle());
        holder.author.setText(book.getAuthor());
        Picasso.get().load(book.getCoverResource()).into(holder.cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(book);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;
        final TextView author;

        BookViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.book_cover);
            title = itemView.findViewById(R.id.book_title);
            author = itemView.findViewById(R.id.book_author);
        }
    }
}
