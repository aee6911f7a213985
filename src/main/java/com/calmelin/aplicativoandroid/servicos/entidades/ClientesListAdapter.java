/*
 * Adapts a Cliente array to list rows. getCount and getItem index the array directly, and
 * getItemId returns the position. getView fills each row with the padded id, the name and the
 * first phone on alternating backgrounds. Rows are recycled, so every field is rewritten on each
 * call.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;

public class ClientesListAdapter extends BaseAdapter {

    // Todos os clientes da consulta
    private Cliente[] mClientesList;
    private Context mContext;

    public ClientesListAdapter(Context context, Cliente[] clientesList) {
        mContext = context;
        mClientesList = clientesList;
    }

    @Override
    public int getCount() {
        return mClientesList.length;
    }

    @Override
    public Object getItem(int position) {
        return mClientesList[position];
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Reuses the row the list passes in when there is one, so only as many rows as fit on
        // screen are inflated. This works because every view below is overwritten on each call.
        if (convertView==null) {
            view = View.inflate(mContext, R.layout.item_cliente_lista, null);
        } else {
            view = convertView;
        }

        Cliente clienteAtual = mClientesList[position];

        TextView id_cliente = (TextView)(view.findViewById(R.id.id_cliente));
        TextView nome_cliente = (TextView)(view.findViewById(R.id.nome_cliente));
        TextView telefone_cliente = (TextView)(view.findViewById(R.id.telefone_cliente));
        LinearLayout fundo_item = (LinearLayout)(view.findViewById(R.id.fundo_item));

        // Pads the id to six digits, so 57 becomes "#000057"; ids with more than six digits print
        // in full.
        id_cliente.setText(String.format("#%06d", clienteAtual.getId()));
        nome_cliente.setText(clienteAtual.getNome());
        telefone_cliente.setText(clienteAtual.getTelefone1());

        // Both branches set a color, so a recycled row never keeps the shade of its previous
        // position.
        if (position % 2 == 0) {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        return view;
    }
}
