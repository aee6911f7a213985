/*
 * Shows a paint configuration as a card with approve and reject buttons. newInstance writes the
 * configuration into the arguments and also keeps it and a background color resource id in fields.
 * onCreateView reads only the fields. It binds the configuration to the layout, fills the
 * ambient-paint text, paints the background and colors the buttons from the checklist state. A
 * null configuration field means no view is created.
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
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaComplexaPinturaBinding;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class PedidoCelulaComplexaPinturaFragment extends Fragment {
    ConfiguracaoTinta configuracaoTinta;
    @ColorRes int corFundo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only newInstance fills this field; the copy in the arguments is never read back here.
        if (configuracaoTinta == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_pedido_celula_complexa_pintura, container, false);
        FragmentPedidoCelulaComplexaPinturaBinding binding = DataBindingUtil.bind(view);
        binding.setConfiguracaoTinta(configuracaoTinta);

        // FontAwesome lets the approve and reject labels render icon glyphs.
        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");

        for (final @IdRes int idItem : idsItens){
            TextView textView = (TextView) view.findViewById(idItem);
            textView.setTypeface(font);
        }

        // The text comes from the mascara_pintura_ambiente string resource, formatted with the
        // configuration's item name as the only argument.
        TextView textView = (TextView) view.findViewById(R.id.texto_pintura_ambiente);
        textView.setText(String.format(getResources().getString(R.string.mascara_pintura_ambiente), configuracaoTinta.getNomeItem()));

        // corFundo is a color resource id and is resolved to a color value here.
        view.setBackgroundColor(this.getResources().getColor(corFundo));

        atualizaBotoes(view, configuracaoTinta.getChecklistAprovado());

        return view;
    }

    public static PedidoCelulaComplexaPinturaFragment newInstance(ConfiguracaoTinta item, @ColorRes int corFundo) {
        PedidoCelulaComplexaPinturaFragment fragment = new PedidoCelulaComplexaPinturaFragment();
        Bundle args = new Bundle();
        item.adicionaAoBundle(args);
        fragment.setArguments(args);
        fragment.configuracaoTinta = item;
        fragment.corFundo = corFundo;
        return fragment;
    }

    /**
     * Ids of the views that get the icon font; the lookup casts them to TextView.
     */
    @IdRes int[] idsItens = {R.id.botao_aprovar, R.id.botao_reprovar};

    /**
     * Colors the buttons from the checklist flag: true gives approve green and reject grey, false
     * gives reject red and approve grey, null leaves both grey. For example, aprovado=true makes
     * selecionado=botaoAprovar, so verde_botao is chosen.
     */
    public void atualizaBotoes(View view, Boolean aprovado){
        Button botaoAprovar = (Button) view.findViewById(R.id.botao_aprovar);
        Button botaoReprovar = (Button) view.findViewById(R.id.botao_reprovar);

        if (aprovado != null) {
            // One ternary tests aprovado and the other its negation, so selecionado and
            // nao_selecionado are always different buttons.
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
