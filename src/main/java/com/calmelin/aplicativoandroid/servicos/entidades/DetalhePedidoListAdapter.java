/*
 * Shows one row per Produto of an array, with quantity, unit price and total price in Brazilian
 * real format and an image loaded asynchronously. getCount and getItem index the array, and
 * getItemId returns the position. getView inflates a new row on each call, formats the numbers,
 * builds the image URL through CalmeLinApi and passes it to Imagem along with the Activity, then
 * applies alternating backgrounds. The image callback writes into the ImageView of the row that
 * started the load.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.util.Imagem;

import java.text.NumberFormat;
import java.util.Locale;

public class DetalhePedidoListAdapter extends BaseAdapter {

    // Todos os produtos da consulta
    private Produto[] mProdutosList;
    private Context mContext;
    /**
     * Passed to Imagem.carregaImagemUrlAssincrona with each image request; inflation and colors
     * use mContext instead.
     */
    private Activity mActivity;

    public DetalhePedidoListAdapter(Context context, Activity activity, Produto[] produtosList) {
        mContext = context;
        mActivity = activity;
        mProdutosList = produtosList;
    }

    @Override
    public int getCount() {
        return mProdutosList.length;
    }

    @Override
    public Object getItem(int position) {
        return mProdutosList[position];
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Variável para formatação do preço
        Locale locale = new Locale("pt", "BR");
        // A pt-BR currency formatter is built for each row, so 12.5 is shown as R$ 12,50 with a
        // comma for decimals.
        NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(locale);

        // Layout do item
        View view = View.inflate(mContext, R.layout.item_loja_detalhe_pedido, null);

        // Elementos contidos no item
        final ImageView imagem = (ImageView)view.findViewById(R.id.imagem); // Imagem
        TextView quantidade = (TextView)view.findViewById(R.id.quantidade); // Quantidade
        TextView valorUnitario = (TextView)view.findViewById(R.id.valorUnitario); // Valor unitário
        TextView valorTotal = (TextView)view.findViewById(R.id.valorTotal); // Valor total

        // This is the same object as mProdutosList[position], and both forms are used below.
        // valor_unitario is a String passed to Float.parseFloat, so a value such as "12,50" throws
        // NumberFormatException; getValor_total is formatted as returned.
        Produto currentProduct = (Produto) mProdutosList[position];

        // Quantidade
        quantidade.setText(String.valueOf(mProdutosList[position].getQuantidade()));

        // Valor unitário
        valorUnitario.setText(currencyFormatter.format(Float.parseFloat(mProdutosList[position].getValor_unitario())));

        // Valor total
        valorTotal.setText( currencyFormatter.format(mProdutosList[position].getValor_total()));

        // Construir url de destino
        String local_url = CalmeLinApi.obtemUrlImagemProduto(currentProduct.getImagem());

        // Carrega a imagem de forma assíncrona
        Imagem.carregaImagemUrlAssincrona(local_url, mActivity, true, new Imagem.IResultadoCargaImagem() {
            @Override
            public void resultadoCargaImagemSucesso(String localPath, Bitmap bmp) {
                // Runs when the load completes, possibly after getView has returned. Because rows
                // here are never reused, the captured imagem still belongs to the product that
                // asked for it.
                imagem.setImageBitmap(bmp);
            }
            // On failure the ImageView keeps its inflated state, with only the zebra background
            // set below.
            @Override
            public void resultadoCargaImagemFalha(String localPath, Exception ex) {
                // Falha ao carregar a imagem é ignorada
            }
        });

        // Estiliza de acordo com a paridade
        if (position % 2 == 0) {
            // All four views share one shade so the row reads as a single band; position 0 gets
            // zebrado_par and position 1 gets zebrado_impar.
            imagem.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            quantidade.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorUnitario.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorTotal.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        }
        // Se a posição é ímpar
        else {
            imagem.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            quantidade.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorUnitario.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorTotal.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        return view;
    }
}
