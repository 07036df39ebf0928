/*
 * Binds a list of saved Operation records to rows built from the operation_line layout. A row's
 * place in the list picks its view type. The view type picks a background drawable, a row height
 * and a top padding. The record's preformatted strings fill the five TextViews. Rows are recycled:
 * a new view keeps its looked-up children in a ViewHolder set as its tag, and a reused view reads
 * them back.
 */
package zenvetec.mobile.discount.calculator.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import zenvetec.mobile.discount.calculator.R;
import zenvetec.mobile.discount.calculator.database.Operation;

public class OperationsListAdapter extends BaseAdapter implements ListAdapter {
    public final LayoutInflater inflater;

    /**
     * Pixel sizes are read once from dimension resources, and the cast drops any fraction. The
     * one-item pair is used for the last row and for a lone row; the other pair is used for every
     * other row.
     */
    public final int itemHeight;
    public final int itemPadding;
    public final int oneItemHeight;
    public final int oneItemPadding;

    public final Context context;
    public final List<Operation> operations;

    public OperationsListAdapter(Context context, List<Operation> operations) {
        this.context = context;
        this.operations = operations;
        this.inflater = LayoutInflater.from(this.context);

        final Resources resources = context.getResources();
        itemHeight = (int) resources.getDimension(R.dimen.history_item_height);
        oneItemHeight = (int) resources.getDimension(R.dimen.history_one_item_height);
        itemPadding = (int) resources.getDimension(R.dimen.history_item_padding);
        oneItemPadding = (int) resources.getDimension(R.dimen.history_one_item_padding);
    }

    @Override
    public final int getCount() {
        return operations.size();
    }

    @Override
    public final Object getItem(int position) {
        return operations.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the Operation's id field, not the row's position.
        return operations.get(position).id;
    }

    /**
     * Classifies a row by where it sits: 4 for the only row, 3 for the last, 1 for the first and 2
     * for any middle row. The single-row check comes first, so a lone row is not taken as the last
     * one. The last-row check comes before the first-row check, so with two rows position 0 gives
     * 1 and position 1 gives 3. Three rows give 1, 2, 3.
     */
    @Override
    public final int getItemViewType(int position) {
        final int size = operations.size();

        if (size == 1) {
            return 4;
        }
        if (position == size - 1) {
            return 3;
        }
        if (position == 0) {
            return 1;
        }

        return 2;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.operation_line, parent, false);

            holder = new ViewHolder();
            holder.layoutOperation = view.findViewById(R.id.layoutOperation);
            holder.layoutOperationTop = view.findViewById(R.id.layoutOperationTop);

            holder.textPrice = view.findViewById(R.id.textPrice);
            holder.textFinalPrice = view.findViewById(R.id.textFinalPrice);
            holder.textSaved = view.findViewById(R.id.textSaved);
            holder.textSummary = view.findViewById(R.id.textSummary);
            holder.textTax = view.findViewById(R.id.textTax);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Background, height and padding are set on every call, not only when the view is
        // inflated, because a recycled view may still carry the look of a row from another
        // position.
        final int viewType = getItemViewType(position);
        final Drawable background;
        switch (viewType) {
            case 1:
                background = ContextCompat.getDrawable(context, R.drawable.operation_top);
                break;
            case 2:
                background = ContextCompat.getDrawable(context, R.drawable.operation_mid);
                break;
            case 3:
                background = ContextCompat.getDrawable(context, R.drawable.operation_bot);
                break;
            default:
                background = ContextCompat.getDrawable(context, R.drawable.operation);
                break;
        }

        holder.layoutOperation.setBackground(background);

        if (viewType == 3 || viewType == 4) {
            holder.layoutOperation.getLayoutParams().height = oneItemHeight;
            holder.layoutOperationTop.setPadding(0, oneItemPadding, 0, 0);
        } else {
            holder.layoutOperation.getLayoutParams().height = itemHeight;
            holder.layoutOperationTop.setPadding(0, itemPadding, 0, 0);
        }

        // These text fields are filled only by Operation.updateFormattedValues, so it must have
        // run for each record before the record is shown.
        final Operation operation = operations.get(position);
        holder.textPrice.setText(operation.priceText);
        holder.textFinalPrice.setText(operation.finalPriceText);
        holder.textSummary.setText(operation.discountText);
        holder.textSaved.setText(operation.savedText);
        holder.textTax.setText(operation.taxText);

        return view;
    }

    public static class ViewHolder {
        public TextView textPrice;
        public TextView textFinalPrice;
        public TextView textSaved;
        public TextView textTax;
        public TextView textSummary;

        public View layoutOperation;
        public View layoutOperationTop;
    }
}
