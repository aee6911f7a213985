/*
 * Fills a list view with payment detail rows showing each RecebimentoDetalhe's period, order and
 * currency-formatted total, with alternating background colors. getView inflates a new row for
 * each position and fills its three text views. It then tags the row view with the item, so a
 * click handler can read the item back from the view.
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

public class RecebimentoDetalheListAdapter extends BaseAdapter {
    private List<RecebimentoDetalhe> mRecebimentoDetalheList;
    private Context                  mContext;


    /**
     * Keeps a reference to the caller's list; the count and every row are read from it directly.
     */
    public RecebimentoDetalheListAdapter(Context mContext, List<RecebimentoDetalhe> mRecebimentosList) {

        this.mContext = mContext;
        mRecebimentoDetalheList = mRecebimentosList;
    }

    @Override
    public int getCount() {
        return mRecebimentoDetalheList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecebimentoDetalheList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate( mContext, R.layout.item_recebimento_detalhe_lista, null );

        TextView      data_recebimento;
        TextView      pedido_recebimento;
        TextView      valor_recebimento;
        LinearLayout  fundo_item;


        data_recebimento   = (TextView)     view.findViewById(R.id.data_recebimento);
        pedido_recebimento = (TextView)     view.findViewById(R.id.pedido_recebimento);
        valor_recebimento  = (TextView)     view.findViewById(R.id.valor_recebimento);
        fundo_item         = (LinearLayout) view.findViewById(R.id.fundo_item);


        data_recebimento.setText( mRecebimentoDetalheList.get(position).getPeriodo() );
        pedido_recebimento.setText( mRecebimentoDetalheList.get(position).getPedido() );
        valor_recebimento.setText( Valor.floatParaMoedaString( mRecebimentoDetalheList.get( position ).getTotal() ) );

        // Zebrado
        if (position % 2 == 0) {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            data_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            pedido_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valor_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            data_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            pedido_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valor_recebimento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        // The row's tag is the RecebimentoDetalhe itself, giving item-click code direct access to
        // the data.
        view.setTag( mRecebimentoDetalheList.get(position) );

        return view;
    }
}
