/*
 * Fills a list view with payment rows that show the period and currency-formatted total of each
 * Recebimento, with background colors alternating by position. Each getView call inflates a new
 * row and sets both texts. It also colors the container and text views and tags the row with its
 * item.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.util.Valor;

import java.util.List;

/**
 * Adapter para listagem de recebimentos
 */
public class RecebimentosListAdapter extends BaseAdapter {

    private List<Recebimento> mRecebimentosList;
    private Context                  mContext;


    /**
     * Keeps a reference to the caller's list; getCount, getItem and getView all read from it.
     */
    public RecebimentosListAdapter(Context mContext, List<Recebimento> mRecebimentosList) {

        this.mContext = mContext;
        this.mRecebimentosList = mRecebimentosList;
    }

    @Override
    public int getCount() {
        return mRecebimentosList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecebimentosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate( mContext, R.layout.item_recebimentos_lista, null );

        TextView      data_recebimento;
        TextView      valor_recebimento;
        LinearLayout  fundo_item;


        data_recebimento = (TextView)     view.findViewById(R.id.data_recebimento);
        valor_recebimento = (TextView)     view.findViewById(R.id.valor_recebimento);
        fundo_item = (LinearLayout) view.findViewById(R.id.fundo_item);


        data_recebimento.setText( mRecebimentosList.get(position).getPeriodo() );
        valor_recebimento.setText( Valor.floatParaMoedaString( mRecebimentosList.get(position).getTotal() ) );


        // Zebrado
        if (position % 2 == 0) {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            data_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valor_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            data_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valor_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        // Tagging the row with its Recebimento lets click handlers fetch the item from the view.
        view.setTag( mRecebimentosList.get(position) );

        return view;
    }
}
