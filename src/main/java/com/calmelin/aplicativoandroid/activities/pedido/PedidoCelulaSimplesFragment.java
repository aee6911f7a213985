/*
 * Shows a simple budget item as a card with approve and reject buttons, and it can rebuild its
 * state from its arguments. newInstance writes the item and the background color into the
 * arguments and into fields. onCreateView prefers the fields and falls back to the arguments when
 * they are empty. It then binds the item, paints the background, gives the buttons the icon font
 * and colors them from the checklist state. The view is inflated even when no item can be found.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaSimplesBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class PedidoCelulaSimplesFragment extends Fragment {
    /**
     * Tag passed to Registro when the background color lookup fails.
     */
    static final String TAG = "PedidoCelulaSimplesFragment";

    @ColorRes int corFundo;
    ItemOrcamentoSimples itemOrcamentoSimples;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pedido_celula_simples, container, false);
        // This branch runs when the field is empty, as on a fragment the system recreates with its
        // no-argument constructor, and fills a new item from the arguments. Without arguments the
        // item stays null.
        if (itemOrcamentoSimples == null && getArguments() != null) {
            itemOrcamentoSimples = new ItemOrcamentoSimples();
            ItemOrcamentoSimples.insereDoBundle(itemOrcamentoSimples, getArguments());
        }
        FragmentPedidoCelulaSimplesBinding binding = DataBindingUtil.bind(view);
        // The binding receives null here when neither the field nor the arguments supplied an
        // item.
        binding.setItemOrcamento(itemOrcamentoSimples);

        // A value of 0 means newInstance did not set the field. In that case the int under
        // "corFundo" in the arguments is used, and it stays 0 if that key is absent.
        if (corFundo == 0 && getArguments() != null)
            corFundo = getArguments().getInt("corFundo");

        // An id that names no color resource, such as 0 when no color was found, throws
        // Resources.NotFoundException. The exception is logged, and the view keeps its layout
        // background.
        try {
            view.setBackgroundColor(this.getResources().getColor(corFundo));
        }
        catch (Resources.NotFoundException nfex){
            Registro.registraExcecao(TAG, String.format("definindo cor do fundo para: %d", corFundo), nfex);
        }

        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        for (final @IdRes int idItem : idsItens){
            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
        }

        // With no item, the buttons keep the colors the layout gives them.
        if (itemOrcamentoSimples != null)
            atualizaBotoes(view, itemOrcamentoSimples.getChecklistAprovado());

        return view;
    }

    /**
     * The item goes into a field for immediate use and into the arguments, so onCreateView can
     * rebuild it once the field is lost.
     */
    public static PedidoCelulaSimplesFragment newInstance(ItemOrcamentoSimples item, @ColorRes int corFundo) {
        PedidoCelulaSimplesFragment fragment = new PedidoCelulaSimplesFragment();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        // The color is also written to the arguments under "corFundo", the same key that
        // onCreateView looks up in the arguments.
        args.putInt("corFundo", corFundo);
        fragment.setArguments(args);
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoSimples = item;
        return fragment;
    }

    /**
     * Ids of the views that get the icon font; the lookup casts them to TextView.
     */
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    /**
     * Colors the buttons as a pair: true gives approve green and reject grey, false gives reject
     * red and approve grey, null gives both grey. For example, aprovado=false selects
     * botaoReprovar and paints it vermelho_google.
     */
    public void atualizaBotoes(View view, Boolean aprovado){
        Button botaoAprovar = (Button) view.findViewById(R.id.botao_aprovar);
        Button botaoReprovar = (Button) view.findViewById(R.id.botao_reprovar);

        if (aprovado != null) {
            // The two ternaries test opposite conditions, so they always pick different buttons.
            Button selecionado = aprovado ? botaoAprovar : botaoReprovar;
            Button nao_selecionado = !aprovado ? botaoAprovar : botaoReprovar;

            selecionado.setBackgroundColor(getResources().getColor(selecionado == botaoAprovar ? R.color.verde_botao : R.color.vermelho_google));
            nao_selecionado.setBackgroundColor(getResources().getColor(R.color.cinza_icone_bullet));
        }
        else{
            botaoAprovar.setBackgroundColor(getResources().getColor(R.color.cinza_icone_bullet));
            botaoReprovar.setBackgroundColor(getResources().getColor(R.color.cinza_icone_bullet));
        }

    }
}
