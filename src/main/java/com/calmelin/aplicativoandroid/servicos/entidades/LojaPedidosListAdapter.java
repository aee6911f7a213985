/*
 * Feeds a ListView with one row per PedidoLoja. Each getView call inflates a new row and shows the
 * order date as given, the id as "#" plus six zero-padded digits, and the value as Brazilian real
 * currency. It then stripes the background by position and tags the row with its order. The
 * constructor's array is the data source: its length is the row count and its index the item id.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;

import java.text.NumberFormat;
import java.util.Locale;

public class LojaPedidosListAdapter extends BaseAdapter {
    private Context mContext;
    private PedidoLoja[] mPedidos;

    public LojaPedidosListAdapter(Context context, PedidoLoja[] pedidos) {
        mContext = context;
        mPedidos = pedidos;
    }

    @Override
    public int getCount() {
        // A null array throws NullPointerException here.
        return mPedidos.length;
    }

    @Override
    public Object getItem(int position) {
        return mPedidos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The pt-BR currency formatter is rebuilt on every call, printing e.g. R$ 12,50.
        Locale locPtBr = new Locale("pt", "BR");

        NumberFormat nf = NumberFormat.getCurrencyInstance(locPtBr);

        // convertView is ignored, so a new row is inflated each time.
        View rowView = View.inflate(mContext, R.layout.item_loja_compras, null);

        // Extrair os widgets
        final TextView dataCompra = (TextView) rowView.findViewById(R.id.dataCompra);
        final TextView idCompra = (TextView) rowView.findViewById(R.id.idCompra);
        final TextView valorCompra = (TextView) rowView.findViewById(R.id.valorCompra);

        dataCompra.setText(mPedidos[position].getData_pedido());
        // Id 7 shows as "#000007". There is no status letter, unlike the history list.
        idCompra.setText(String.format("#%06d", mPedidos[position].getId()));
        valorCompra.setText(nf.format(mPedidos[position].getValor()));

        // Even positions use zebrado_par and odd ones zebrado_impar.
        if (position % 2 == 0) {
            dataCompra.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            idCompra.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorCompra.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            dataCompra.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            idCompra.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorCompra.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        // Note que alteramos a tag do objeto rowView,
        // Para que ela aponte para o pedido desta linha
        rowView.setTag(mPedidos[position]);

        return rowView;
    }
}
