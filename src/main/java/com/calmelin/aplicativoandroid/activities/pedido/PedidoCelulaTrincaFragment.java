/*
 * Shows a crack budget item as a card with approve and reject buttons. newInstance stores the item
 * and the background color both in the arguments and in fields. onCreateView takes the color from
 * the arguments when they exist. It rebuilds the item from the arguments only when the field is
 * empty. It then binds the item, paints the background, gives the buttons the icon font and colors
 * them from the checklist state.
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
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaTrincaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class PedidoCelulaTrincaFragment extends Fragment {
    @ColorRes
    int corFundo;
    ItemOrcamentoTrinca itemOrcamentoTrinca;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pedido_celula_trinca, container, false);
        if (getArguments() != null) {
            // The current field value serves as the default, so a missing "corFundo" key keeps
            // what newInstance set, which is 0 on a freshly constructed fragment.
            corFundo = getArguments().getInt("corFundo", corFundo);
            // The arguments are parsed only when the field is null, for example when the system
            // recreated the fragment without newInstance.
            if (itemOrcamentoTrinca == null) {
                itemOrcamentoTrinca = new ItemOrcamentoTrinca();
                ItemOrcamentoTrinca.insereDoBundle(itemOrcamentoTrinca, getArguments());
            }
        }
        FragmentPedidoCelulaTrincaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoTrinca);
        // corFundo is a color resource id and is resolved to a color value here.
        view.setBackgroundColor(this.getResources().getColor(corFundo));

        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        // FontAwesome lets the button labels render icon glyphs.
        for (final @IdRes int idItem : idsItens){
            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
        }

        atualizaBotoes(view, itemOrcamentoTrinca.getChecklistAprovado());

        return view;
    }

    public static PedidoCelulaTrincaFragment newInstance(ItemOrcamentoTrinca item, @ColorRes int corFundo) {
        PedidoCelulaTrincaFragment fragment = new PedidoCelulaTrincaFragment();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        // Stored under the same "corFundo" key that onCreateView reads back.
        args.putInt("corFundo", corFundo);
        fragment.setArguments(args);
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoTrinca = item;
        return fragment;
    }

    /**
     * Ids of the views that get the icon font; the lookup casts them to TextView.
     */
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    /**
     * Colors the buttons from the approval flag: true gives approve green and reject grey, false
     * gives reject red and approve grey, null gives both grey. For example, aprovado=true makes
     * selecionado=botaoAprovar, so verde_botao is used.
     */
    public void atualizaBotoes(View view, Boolean aprovado){
        Button botaoAprovar = (Button) view.findViewById(R.id.botao_aprovar);
        Button botaoReprovar = (Button) view.findViewById(R.id.botao_reprovar);

        if (aprovado != null) {
            // The two ternaries test aprovado and its negation, so selecionado and nao_selecionado
            // are always distinct.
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
