/*
 * Shows one complex budget-item detail as a card with approve and reject buttons. newInstance
 * writes the item into the arguments bundle and also stores the item and a background color
 * resource id in fields. onCreateView reads only those fields: it binds the item into the layout,
 * paints the background, gives both buttons the icon font and colors them from the item's
 * checklist state. When the item field is null, no view is created.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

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
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaComplexaAmbienteBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class PedidoCelulaComplexaAmbienteFragment extends Fragment {
    /**
     * Holds a color resource id, not a color value; getResources().getColor resolves it when the
     * view is built.
     */
    @ColorRes
    int corFundo;
    ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only newInstance sets this field, so a fragment built any other way returns no view.
        if (itemOrcamentoComplexoDetalhe == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_pedido_celula_complexa_ambiente, container, false);
        FragmentPedidoCelulaComplexaAmbienteBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoComplexoDetalhe);
        view.setBackgroundColor(this.getResources().getColor(corFundo));
        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        // The FontAwesome typeface lets the button labels show icon glyphs.
        for (final @IdRes int idItem : idsItens){
            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
        }

        atualizaBotoes(view, itemOrcamentoComplexoDetalhe.getChecklistAprovado());

        return view;
    }

    public static PedidoCelulaComplexaAmbienteFragment newInstance(ItemOrcamentoComplexoDetalhe item, @ColorRes int corFundo) {
        PedidoCelulaComplexaAmbienteFragment fragment = new PedidoCelulaComplexaAmbienteFragment();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        fragment.setArguments(args);
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoComplexoDetalhe = item;
        return fragment;
    }

    /**
     * Ids of the views that get the icon font; the lookup casts them to TextView, and Button is a
     * TextView subclass.
     */
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    /**
     * Colors the two buttons as a pair: true paints approve green and reject grey, false paints
     * reject red and approve grey, null paints both grey. For example, aprovado=false gives
     * selecionado=botaoReprovar, so the comparison picks vermelho_google.
     */
    public void atualizaBotoes(View view, Boolean aprovado){
        Button botaoAprovar = (Button) view.findViewById(R.id.botao_aprovar);
        Button botaoReprovar = (Button) view.findViewById(R.id.botao_reprovar);

        if (aprovado != null) {
            // The two ternaries test aprovado and its negation, so they always pick different
            // buttons.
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
