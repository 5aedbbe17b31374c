/*
 * Lists watched stocks by name and code and lets the user reorder rows by swapping or delete one
 * after confirming in a dialog. The list given to setStocks drives the display. Each change edits
 * that list first and then notifies the RecyclerView, while database writes follow on background
 * threads. A delete removes that entity from the database, then calls updatePositions, which
 * renumbers every entity's pos to its index and saves the whole list. swapItems writes nothing to
 * the database, so a new order is stored only when updatePositions runs.
 */
package galneza.tonypeng.largestocksse;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.stocks.StockRepository;

import galneza.tonypeng.largestocksse.db.entity.WatchingEntity;

//=========================================================
public class WatchingAdapter extends RecyclerView.Adapter<WatchingAdapter.WatchingViewHolder>
{
  private Context context;
  /**
   * Stays null until setStocks; the adapter removes and swaps elements in the very list it was
   * given, so the caller's list changes with it.
   */
  private List<WatchingEntity> stocks = null;
  
  //---------------------------------------------
  WatchingAdapter(Context context)
  {
    this.context = context;
  }
  
  //-----------------------
  static class WatchingViewHolder extends RecyclerView.ViewHolder
  {
    TextView nameView;
    TextView codeView;
    
    WatchingViewHolder(View v)
    {
      super(v);
      this.nameView = v.findViewById(R.id.textViewWatchingName);
      this.codeView = v.findViewById(R.id.textViewWatchingCode);
    }
  }
  
  //------------
  @Override
  public WatchingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.watching_item, parent, false);
    WatchingViewHolder holder = new WatchingViewHolder(v);
    return holder;
  }
  
  //-------------------------------------------
  @Override
  public void onBindViewHolder(WatchingViewHolder holder, int position)
  {
    holder.nameView.setText(stocks.get(position).getName());
    holder.codeView.setText(stocks.get(position).getCode());
  }
  
  //--------------------
  @Override
  public int getItemCount()
  {
    // Returning 0 while the list is null keeps onBindViewHolder, which reads stocks unguarded,
    // from running before setStocks.
    return (stocks == null)? 0: stocks.size();
  }
  
  //------------------------------------------
  private void deleteWatchingItem(int position,
                                    DialogInterface dialog, int which)
  {
    // The entity is read before removal so the background delete gets the right row; afterwards
    // updatePositions renumbers the rest, e.g. removing index 1 from pos 0,1,2,3 leaves three
    // items renumbered 0,1,2.
    WatchingEntity selected = stocks.get(position);
    
    new Thread(() -> {
      deleteFromDatabase(selected);
    }).start();
    
    stocks.remove(selected);
    notifyItemRemoved(position);
    
    updatePositions();
  }
  
  //----------------------------------------
  private void keepWatchingItem(int position,
                                  DialogInterface dialog, int which)
  {
    // The list is left as is; rebinding the row at position redraws it in place.
    notifyItemChanged(position);
  }
  
  //-------------------------------
  private void dismissDeleteDialog(int position,
                                  DialogInterface dialog)
  {
    // Cancelling by back or a touch outside also just redraws the row, the same as the negative
    // button.
    notifyItemChanged(position);
  }
  
  //------------------------------------------
  private void saveAllToDatabase(List<WatchingEntity> stocks)
  {
    // Must run off the main thread; updatePositions calls it only from a new thread with a
    // snapshot of the list.
    StockRepository.getInstance(context).getDatabase().getWatchingDao().insertAll(stocks);
  }
  
  //--------------------------------------------------------
  private void deleteFromDatabase(WatchingEntity selected)
  {
    StockRepository.getInstance(context).getDatabase().getWatchingDao().delete(selected);
  }
  
  //------------------------------------------------
  public void showDeleteDialog(int position)
  {
    // position is captured when the dialog opens and used as-is by whichever of the three
    // callbacks fires.
    new AlertDialog.Builder(context)
        .setMessage("確定要刪除: \""+stocks.get(position).getName()+"("+
               stocks.get(position).getCode()+") 嗎\"?")
        .setPositiveButton("刪除", (dialog, which) -> {
          deleteWatchingItem(position, dialog, which);
        })
        .setNegativeButton("取消", (dialog, which) -> {
          keepWatchingItem(position, dialog, which);
        })
        .setOnCancelListener(dialog -> dismissDeleteDialog(position, dialog))
        .create()
        .show();
  }
  
  //----------------------------------------------
  public void swapItems(int fromPosition,
                          int toPosition)
  {
    //-- swap the position numbers of the two items
    int temp = stocks.get(fromPosition).getPos();
    // Example: items at indices 2 and 3 with pos 2 and 3 trade pos values and then places, so pos
    // still equals index for both; only these two items change.
    stocks.get(fromPosition).setPos(stocks.get(toPosition).getPos());
    stocks.get(toPosition).setPos(temp);
    
    //-- swap the list elements of the two items
    Collections.swap(stocks, fromPosition, toPosition);
    
    //-- notify Adapter to draw the swapped items
    notifyItemMoved(fromPosition, toPosition);
  }
  
  //----------------------------------------------------
  public void setStocks(List<WatchingEntity> stocks)
  {
    this.stocks = stocks;
  }
  
  //----------------------------
  public void updatePositions()
  {
    // Each entity's pos becomes its current index, so the saved order matches the list's order.
    for (int i = 0; i < stocks.size(); i++)
    {
      stocks.get(i).setPos(i);
    }
    
    // Room rejects queries on the main thread by default, so the save runs on its own thread, on a
    // copy of the list that later moves and removals here leave alone.
    List<WatchingEntity> saved = new ArrayList<>(stocks);
    new Thread(() -> {
      saveAllToDatabase(saved);
    }).start();
  }
}
//#########################################################
