/*
 * Asks whether a budget item needs "massa corrida" through a yes/no pair of image buttons and
 * shows a row of dry/wet area buttons when yes is chosen. newInstance writes the item into the
 * arguments bundle and keeps the caller's object. onCreate rebuilds a working copy from that
 * bundle, and the selection edits only that copy. When the close button is pressed, onClick copies
 * just the yes/no flag back into the caller's object. SelecaoUnicaBotoes keeps exactly one of the
 * pair selected and passes the matching value to a DefineConteudo callback. The dry/wet buttons
 * only swap images here.
 */
package com.calmelin.aplicativoandroid.popups.orcamento;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.PopupOrcamentoEscolhaMassaCorridaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class OrcamentoEscolhaMassaCorrida extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * Working copy rebuilt from the arguments, so it survives the fragment being recreated.
     */
    ItemOrcamentoComplexoDetalhe mItemOrcamento;
    /**
     * Caller's object, set only by newInstance; after recreation it is null and the result is not
     * written back.
     */
    ItemOrcamentoComplexoDetalhe mItemOrcamentoOriginal;

    /**
     * Kept in fields because the selection callback uses them after onCreateView has returned.
     */
    private LinearLayout linear_oculto;
    private ImageButton botao_seca;
    private ImageButton botao_umida;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_orcamento_escolha_massa_corrida, container, false);
        TextView titulo_popup_orcamento_escolha_massa_corrida = (TextView) view.findViewById(R.id.titulo_popup_orcamento_escolha_massa_corrida);
        String titulo = String.format(getResources().getString(R.string.titulo_popup_orcamento_escolha_massa_corrida), mItemOrcamento.getTexto());
        titulo_popup_orcamento_escolha_massa_corrida.setText(titulo);

        linear_oculto = (LinearLayout) view.findViewById(R.id.linear_oculto);
        botao_umida = (ImageButton) view.findViewById(R.id.botao_umida);
        botao_seca = (ImageButton) view.findViewById(R.id.botao_seca);

        // Hidden until yes is chosen, even when the item already holds true.
        linear_oculto.setVisibility(View.GONE);

        int[] idsBotaoFechar = { R.id.botao_fechar };
        Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");
        for (int idIconeBotao : idsBotaoFechar) {
            Button botao = (Button) view.findViewById(idIconeBotao);
            botao.setTypeface(font);
            botao.setOnClickListener(this);
        }

        // Parallel arrays: the button at index i maps to the value at index i, so botao_sim gives
        // true and botao_nao gives false.
        int[] idsBotoes = { R.id.botao_sim, R.id.botao_nao };
        Boolean[] valoresBotoes = { true, false };
        SelecaoUnicaBotoes selecaoUnicaBotoes =
                new SelecaoUnicaBotoes<Boolean>(view, idsBotoes, valoresBotoes,
                        new DefineConteudo<Boolean>() {
                            @Override
                            public void setConteudo(Boolean item) {
                                mItemOrcamento.setNecessitaMassaCorrida(item);

                                // Every selection resets both area images to their _1 variant, so
                                // an earlier dry/wet pick is cleared.
                                botao_seca.setImageDrawable(getResources().getDrawable(R.drawable.areas_secas_1));
                                botao_umida.setImageDrawable(getResources().getDrawable(R.drawable.areas_umidas_1));

                                if (item) {
                                    linear_oculto.setVisibility(View.VISIBLE);
                                    // New listeners are set on each yes click and replace the
                                    // earlier ones.
                                    botao_seca.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Only one of the two area buttons shows its _2 image
                                            // at a time; the choice is not stored in the item.
                                            botao_seca.setImageDrawable(getResources().getDrawable(R.drawable.areas_secas_2));
                                            botao_umida.setImageDrawable(getResources().getDrawable(R.drawable.areas_umidas_1));
                                        }
                                    });

                                    botao_umida.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            botao_seca.setImageDrawable(getResources().getDrawable(R.drawable.areas_secas_1));
                                            botao_umida.setImageDrawable(getResources().getDrawable(R.drawable.areas_umidas_2));
                                        }
                                    });
                                } else {
                                    // The area listeners set by an earlier yes stay attached, but
                                    // the row is hidden.
                                    linear_oculto.setVisibility(View.GONE);
                                }

                            }
                                        });

        ImageButton botao_sim = (ImageButton) view.findViewById(R.id.botao_sim);
        StateListDrawable stateListDrawableSim = new StateListDrawable();
        Drawable drawableSelectedSim = getResources().getDrawable(R.drawable.retina_3a_h);
        Drawable drawableNotSelectedSim = getResources().getDrawable(R.drawable.retina_3a);
        // The drawable uses the first state that matches, so selected is listed before enabled; in
        // the other order an enabled, selected button would always show the plain image.
        stateListDrawableSim.addState(new int[]{android.R.attr.state_selected}, drawableSelectedSim);
        stateListDrawableSim.addState(new int[]{android.R.attr.state_enabled}, drawableNotSelectedSim);
        botao_sim.setImageDrawable(stateListDrawableSim);
        botao_sim.setOnClickListener(selecaoUnicaBotoes);
        // A null flag leaves both buttons unselected. Preselecting here does not call setConteudo,
        // so with true stored, botao_sim shows as selected while the area row stays hidden.
        botao_sim.setSelected(mItemOrcamento.getNecessitaMassaCorrida() != null && mItemOrcamento.getNecessitaMassaCorrida());

        StateListDrawable stateListDrawableNao = new StateListDrawable();
        ImageButton botao_nao = (ImageButton) view.findViewById(R.id.botao_nao);
        Drawable drawableSelected = getResources().getDrawable(R.drawable.retina_3b_h);
        Drawable drawableNotSelected = getResources().getDrawable(R.drawable.retina_3b);
        stateListDrawableNao.addState(new int[] { android.R.attr.state_selected }, drawableSelected);
        stateListDrawableNao.addState(new int[] { android.R.attr.state_enabled }, drawableNotSelected);
        botao_nao.setImageDrawable(stateListDrawableNao);
        botao_nao.setOnClickListener(selecaoUnicaBotoes);
        botao_nao.setSelected(mItemOrcamento.getNecessitaMassaCorrida() != null && !mItemOrcamento.getNecessitaMassaCorrida());

        PopupOrcamentoEscolhaMassaCorridaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(mItemOrcamento);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a fresh copy from the bundle instead of sharing the caller's object.
        if (getArguments() != null) {
            mItemOrcamento = new ItemOrcamentoComplexoDetalhe();
            ItemOrcamentoComplexoDetalhe.insereDoBundle(mItemOrcamento, getArguments());
        }
    }

    public static OrcamentoEscolhaMassaCorrida newInstance(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe)
    {
        OrcamentoEscolhaMassaCorrida f = new OrcamentoEscolhaMassaCorrida();

        Bundle args = new Bundle();
        // Serialising the item into the arguments is what lets the copy be rebuilt after
        // recreation.
        itemOrcamentoComplexoDetalhe.adicionaAoBundle(args);
        f.setArguments(args);

        f.mItemOrcamentoOriginal = itemOrcamentoComplexoDetalhe;

        return f;
    }

    @Override
    public void onClick(View v) {
        ImageButton button = (ImageButton) getView().findViewById(R.id.botao_sim);
        // Only the yes/no flag is copied back; a null flag from an unanswered question is copied
        // as null.
        if (mItemOrcamentoOriginal != null) {
            mItemOrcamentoOriginal.setNecessitaMassaCorrida(mItemOrcamento.getNecessitaMassaCorrida());
        }

        this.dismiss();
    }

    /**
     * Receives the value tied to the button that was just selected.
     */
    interface DefineConteudo<T> {
        void setConteudo(T conteudo);
    }

    /**
     * Inner class that gives single selection among the buttons with the given ids, looked up
     * under parent on each click.
     */
    public class SelecaoUnicaBotoes<T> implements View.OnClickListener {
        @IdRes int[] idsBotoes;
        View parent;
        T[] itens;
        DefineConteudo<T> defineConteudo;

        public SelecaoUnicaBotoes(View pai, @IdRes int[] idsDosBotoes, T[] listaDeItens, DefineConteudo<T> funcDefineConteudo) {
            idsBotoes = idsDosBotoes;
            parent = pai;
            itens = listaDeItens;
            defineConteudo = funcDefineConteudo;
        }

        @Override
        public void onClick(View clickedView) {
            ImageButton clickedButton = (ImageButton) clickedView;
            // Clicks on disabled or non-clickable buttons change nothing and fire no callback.
            if (clickedButton.isClickable() && clickedButton.isEnabled()) {
                int i = 0;
                for (int idDoBotao : idsBotoes) {
                    ImageButton botao = (ImageButton) parent.findViewById(idDoBotao);
                    // Example: clicking botao_nao deselects botao_sim at i=0, then selects
                    // botao_nao at i=1 and calls setConteudo(false).
                    boolean selecionaEsteBotao = (idDoBotao == clickedView.getId());
                    botao.setSelected(selecionaEsteBotao);

                    if (selecionaEsteBotao) {
                        defineConteudo.setConteudo(itens[i]);
                    }

                    // Advancing i for every id keeps it aligned with itens, including ids that are
                    // not selected.
                    i++;
                }
            }
        }
    }
}
