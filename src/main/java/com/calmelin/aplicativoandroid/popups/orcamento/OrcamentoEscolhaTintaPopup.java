/*
 * Dialog fragment where the user picks paint color, type and finish for one painted location,
 * offering only the options that the location and the chosen color allow. newInstance keeps the
 * caller's ConfiguracaoTinta and stores a copy in the arguments Bundle. onCreate rebuilds a
 * working copy from that Bundle and fills the color-to-pattern maps, then onCreateView wires each
 * button group to the working copy. A color click filters the type and finish buttons, a type
 * click filters the finishes, and two checkboxes lock groups of layouts. Pressing close writes the
 * working copy back and dismisses.
 */
package com.calmelin.aplicativoandroid.popups.orcamento;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.PopupOrcamentoEscolhaTintaBinding;
import com.calmelin.aplicativoandroid.entidades.AcabamentoTinta;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.entidades.CorTinta;
import com.calmelin.aplicativoandroid.entidades.LocalPintura;
import com.calmelin.aplicativoandroid.entidades.TipoTinta;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.Map;
import java.util.TreeMap;

/**
 * Class que representa o popup de entrada de dados do cálculo de orçamento.
 */
public class OrcamentoEscolhaTintaPopup extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Working copy rebuilt from the arguments Bundle in onCreate, and every selection handler
     * writes into it. onCreateView reads it with no null check, so the fragment must be created
     * with arguments, as newInstance does.
     */
    ConfiguracaoTinta mConfiguracaoTinta;
    /**
     * Caller's object, set only by newInstance and never restored from the Bundle. A fragment the
     * framework recreates through the empty constructor leaves it null, and onClick then skips the
     * write-back.
     */
    ConfiguracaoTinta mConfiguracaoTintaOriginal;

    /**
     * Allowed type sets, shared between patterns: set 1 backs three wall and ceiling patterns, and
     * set 3 backs two door and window patterns.
     */
    TipoTinta[] padroesTipoTinta1 = {TipoTinta.Acrilica};
    TipoTinta[] padroesTipoTinta2 = {TipoTinta.Incolor};
    TipoTinta[] padroesTipoTinta3 = {TipoTinta.EsmalteBaseAgua, TipoTinta.EsmalteSintetico};

    /**
     * Allowed finish sets; each one is paired with a type set below to form one pattern.
     */
    AcabamentoTinta[] padroesAcabamentoTinta1 = {AcabamentoTinta.Acetinado, AcabamentoTinta.Fosco, AcabamentoTinta.Semibrilho};
    AcabamentoTinta[] padroesAcabamentoTinta2 = {AcabamentoTinta.Fosco, AcabamentoTinta.Semibrilho};
    AcabamentoTinta[] padroesAcabamentoTinta3 = {AcabamentoTinta.Fosco};
    AcabamentoTinta[] padroesAcabamentoTinta4 = {AcabamentoTinta.Brilhante};
    AcabamentoTinta[] padroesAcabamentoTinta5 = {AcabamentoTinta.Brilhante, AcabamentoTinta.Acetinado};

    /**
     * These must stay after the arrays they wrap, since instance initializers run in textual order
     * and a forward reference would not compile. Each pattern holds references to the arrays, not
     * copies.
     */
    PadraoConfiguracaoCorTinta padrao1 = new PadraoConfiguracaoCorTinta(padroesTipoTinta1, padroesAcabamentoTinta1);
    PadraoConfiguracaoCorTinta padrao2 = new PadraoConfiguracaoCorTinta(padroesTipoTinta1, padroesAcabamentoTinta2);
    PadraoConfiguracaoCorTinta padrao3 = new PadraoConfiguracaoCorTinta(padroesTipoTinta1, padroesAcabamentoTinta3);
    PadraoConfiguracaoCorTinta padrao4 = new PadraoConfiguracaoCorTinta(padroesTipoTinta2, padroesAcabamentoTinta4);
    PadraoConfiguracaoCorTinta padrao5 = new PadraoConfiguracaoCorTinta(padroesTipoTinta3, padroesAcabamentoTinta5);
    PadraoConfiguracaoCorTinta padrao6 = new PadraoConfiguracaoCorTinta(padroesTipoTinta3, padroesAcabamentoTinta4);

    /**
     * Keyed by the CorTinta enum, so the TreeMap orders entries by declaration order. That order
     * only affects iteration, which callers use for an any-match search. A color missing from a
     * map is a color not offered for that location.
     */
    Map<CorTinta, PadraoConfiguracaoCorTinta> mapaCorPadraoParedesTeto = new TreeMap<>();
    Map<CorTinta, PadraoConfiguracaoCorTinta> mapaCorPadraoPortasJanelas = new TreeMap<>();

    /**
     * Must run before onCreateView reads the maps; onCreate calls it. Walls and ceiling get five
     * colors and doors and windows get four. For example, Gelo maps to padrao2 (Acrilica with
     * Fosco or Semibrilho) on Paredes, but to padrao6 (the two enamels with Brilhante) on Portas.
     */
    private void criaPadroes() {
        mapaCorPadraoParedesTeto.put(CorTinta.Branco, padrao1);
        mapaCorPadraoParedesTeto.put(CorTinta.Gelo, padrao2);
        mapaCorPadraoParedesTeto.put(CorTinta.Marfim, padrao2);
        mapaCorPadraoParedesTeto.put(CorTinta.Palha, padrao2);
        mapaCorPadraoParedesTeto.put(CorTinta.Concreto, padrao3);

        mapaCorPadraoPortasJanelas.put(CorTinta.Verniz, padrao4);
        mapaCorPadraoPortasJanelas.put(CorTinta.Branco, padrao5);
        mapaCorPadraoPortasJanelas.put(CorTinta.Gelo, padrao6);
        mapaCorPadraoPortasJanelas.put(CorTinta.Platina, padrao6);
    }

    /**
     * Parallel to itensTipoTinta and idsLayoutTipoTinta: index i of each array refers to the same
     * type, so the three must keep equal length and order.
     */
    @IdRes
    int[] idsBotoesTipoTinta = {
            R.id.botao_tipo_pva,
            R.id.botao_tipo_acrilica,
            R.id.botao_tipo_incolor,
            R.id.botao_tipo_esmalte_base_agua,
            R.id.botao_tipo_esmalte_sintetico
    };

    TipoTinta[] itensTipoTinta = {
            TipoTinta.PVA,
            TipoTinta.Acrilica,
            TipoTinta.Incolor,
            TipoTinta.EsmalteBaseAgua,
            TipoTinta.EsmalteSintetico
    };

    @IdRes
    int[] idsLayoutTipoTinta = {
            R.id.layout_tipo_tinta_pva,
            R.id.layout_tipo_tinta_acrilica,
            R.id.layout_tipo_tinta_incolor,
            R.id.layout_tipo_tinta_esmalte_base_agua,
            R.id.layout_tipo_tinta_esmalte_sintetico
    };

    /**
     * Parallel by index to idsLayoutAcabamento and itensAcabamentoTinta, in the order Brilhante,
     * Fosco, Semibrilho, Acetinado.
     */
    @IdRes
    int[] idsBotoesAcabamentoTinta = {
            R.id.botao_acabamento_brilhante,
            R.id.botao_acabamento_fosco,
            R.id.botao_acabamento_semibrilho,
            R.id.botao_acabamento_acetinado
    };

    @IdRes
    int[] idsLayoutAcabamento = {
            R.id.layout_acabamento_brilhante,
            R.id.layout_acabamento_fosco,
            R.id.layout_acabamento_semibrilho,
            R.id.layout_acabamento_acetinado
    };

    AcabamentoTinta[] itensAcabamentoTinta = {
            AcabamentoTinta.Brilhante,
            AcabamentoTinta.Fosco,
            AcabamentoTinta.Semibrilho,
            AcabamentoTinta.Acetinado
    };

    /**
     * Callback that receives the item whose button was just selected. Each group supplies one that
     * stores the item in mConfiguracaoTinta and, for color and type, refreshes the dependent
     * groups.
     */
    interface DefineConteudo<T> {
        void setConteudo(T item);
    }

    /**
     * Makes a set of buttons behave like radio buttons. The same listener is attached to every id
     * in idsBotoes, and a click selects only the clicked button and reports the item at the same
     * index of itens.
     */
    public class SelecaoUnicaBotoes<T> implements View.OnClickListener {

        @IdRes
        int[] idsBotoes;
        View parent;
        T[] itens;
        DefineConteudo<T> defineConteudo;

        public SelecaoUnicaBotoes(View parent, @IdRes int[] idsBotoes, T[] itens, DefineConteudo<T> defineConteudo) {
            this.idsBotoes = idsBotoes;
            this.parent = parent;
            this.itens = itens;
            this.defineConteudo = defineConteudo;
        }

        /**
         * Clicks on buttons that BloqueioNavegacao made unclickable or disabled are ignored.
         * Otherwise every button is looked up again under parent. For example, clicking the third
         * id deselects the others and calls setConteudo(itens[2]). If the view's id is not in
         * idsBotoes, nothing ends up selected and no callback runs.
         */
        @Override
        public void onClick(View view) {

            Button button = (Button) view;
            if (button.isClickable() && button.isEnabled()) {
                int i = 0;
                for (int idBotao : idsBotoes) {
                    Button botao = parent.findViewById(idBotao);
                    boolean selecionado = idBotao == view.getId();
                    botao.setSelected(selecionado);
                    if (selecionado) {
                        defineConteudo.setConteudo(itens[i]);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Rebuilds the type group for the current location and color. With CorTinta.Nenhum, a type is
     * shown if any pattern in the location's map contains it; on Paredes that leaves only
     * Acrilica. With a color, only that color's pattern counts: Portas with Branco shows
     * EsmalteBaseAgua and EsmalteSintetico. Each run replaces the listener on every button with a
     * fresh one.
     */
    private void ajustaVisibilidadeSelecaoTipoTinta(final View view, CorTinta corTintaSelecionada, TipoTinta tipo) {

        SelecaoUnicaBotoes selecaoTipoTinta = new SelecaoUnicaBotoes<>(view, idsBotoesTipoTinta, itensTipoTinta,
                new DefineConteudo<TipoTinta>() {
                    @Override
                    public void setConteudo(TipoTinta item) {
                        // Selecting a type stores it and refreshes the finish group with the
                        // stored color and finish.
                        mConfiguracaoTinta.setTipo(item);
                        ajustaVisibilidadeSelecaoAcabamentoTinta(view, mConfiguracaoTinta.getCor(), item, mConfiguracaoTinta.getAcabamento());
                    }
                });

        // Compared with each button's tag, so the layout's tags must equal the enum constant names
        // for the stored type to be highlighted.
        String nomeTipoTinta = tipo.name();
        int indice = 0;

        boolean corSelecionada = corTintaSelecionada != CorTinta.Nenhum;

        Map<CorTinta, PadraoConfiguracaoCorTinta> mapa = null;
        // Only Teto, Paredes, Portas and Janelas have a pattern map; any other location leaves
        // mapa null.
        switch (mConfiguracaoTinta.getLocalPintura()) {
            default:
                break;
            case Teto:
            case Paredes:
                mapa = mapaCorPadraoParedesTeto;
                break;
            case Portas:
            case Janelas:
                mapa = mapaCorPadraoPortasJanelas;
                break;
        }

        // Walks the three parallel arrays by indice. Visibility is set on the enclosing layout
        // rather than on the button, so GONE removes the whole row from the layout.
        for (int idBotaoTipoTinta : idsBotoesTipoTinta) {
            Button botao = view.findViewById(idBotaoTipoTinta);
            boolean visivel = false;
            TipoTinta tipoTinta = itensTipoTinta[indice];
            int idLayout = idsLayoutTipoTinta[indice];
            botao.setOnClickListener(selecaoTipoTinta);

            if (!corSelecionada) {
                // pesquisa se pelo menos um dos padrões contém o tipo da tinta para deixar visível ou não
                for (PadraoConfiguracaoCorTinta padrao : mapa.values()) {
                    visivel = padrao.contemTipoTinta(tipoTinta);
                    if (visivel) {
                        break;
                    }
                }
            }
            else {
                // exibe apenas quando a cor selecionada tiver associado o padrão contendo a tinta
                PadraoConfiguracaoCorTinta padrao = mapa.get(corTintaSelecionada);
                visivel = padrao.contemTipoTinta(tipoTinta);
            }
            LinearLayout linearLayout = view.findViewById(idLayout);
            linearLayout.setVisibility(visivel ? View.VISIBLE : View.GONE);
            // A hidden button is never highlighted, even when it matches the stored type. Only the
            // highlight changes; mConfiguracaoTinta keeps its stored type.
            botao.setSelected(nomeTipoTinta.equals(botao.getTag()) && visivel);
            indice++;
        }
    }


    /**
     * Applies the same filtering to finishes, driven by color and location. With no color on
     * Portas, the union of padrao4, padrao5 and padrao6 shows Brilhante and Acetinado; with Gelo
     * on Portas, only Brilhante remains. Runs at start, after a color click and after a type
     * click.
     */
    private void ajustaVisibilidadeSelecaoAcabamentoTinta(final View view, CorTinta corTintaSelecionada, TipoTinta tipoTintaSelecionado, AcabamentoTinta acabamento) {

        SelecaoUnicaBotoes selecaoAcabamentoTinta = new SelecaoUnicaBotoes<>(view, idsBotoesAcabamentoTinta, itensAcabamentoTinta,
                new DefineConteudo<AcabamentoTinta>() {
                    @Override
                    public void setConteudo(AcabamentoTinta item) {
                        // Finish is the last choice in the chain, so storing it triggers no
                        // further refresh.
                        mConfiguracaoTinta.setAcabamento(item);
                    }
                });

        String nomeAcabamentoTinta = acabamento.name();
        int indice = 0;
        Map<CorTinta, PadraoConfiguracaoCorTinta> mapa = null;
        switch (mConfiguracaoTinta.getLocalPintura()) {
            default:
                break;
            case Teto:
            case Paredes:
                mapa = mapaCorPadraoParedesTeto;
                break;
            case Portas:
            case Janelas:
                mapa = mapaCorPadraoPortasJanelas;
                break;
        }

        boolean corSelecionada = corTintaSelecionada != CorTinta.Nenhum;

        for (int idBotaoTipoTinta : idsBotoesAcabamentoTinta) {
            Button botao = view.findViewById(idBotaoTipoTinta);
            boolean visivel = false;
            AcabamentoTinta acabamentoTinta = itensAcabamentoTinta[indice];
            int idLayout = idsLayoutAcabamento[indice];
            botao.setOnClickListener(selecaoAcabamentoTinta);

            if (!corSelecionada) {
                // pesquisa se pelo menos um dos padrões contém o acabamento para deixar visível ou não
                for (PadraoConfiguracaoCorTinta padrao : mapa.values()) {
                    visivel = padrao.contemAcabamento(acabamentoTinta);
                    if (visivel) {
                        break;
                    }
                }
            } else {
                // apenas o padrão associado à cor selecionada define quais acabamentos aparecem
                PadraoConfiguracaoCorTinta padrao = mapa.get(corTintaSelecionada);
                visivel = padrao.contemAcabamento(acabamentoTinta);
            }
            LinearLayout linearLayout = view.findViewById(idLayout);
            linearLayout.setVisibility(visivel ? View.VISIBLE : View.GONE);
            // Same tag-to-enum-name match as in the type group.
            botao.setSelected(nomeAcabamentoTinta.equals(botao.getTag()) && visivel);
            indice++;
        }
    }

    /**
     * The framework recreates fragments through this empty constructor; such an instance gets its
     * data from the arguments Bundle only.
     */
    public OrcamentoEscolhaTintaPopup() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The maps are filled before the view is built, since onCreate runs before onCreateView.
        criaPadroes();

        if (getArguments() != null) {
            // Starts from an empty location and lets insereDoBundle fill in the fields that
            // adicionaAoBundle saved in newInstance.
            mConfiguracaoTinta = new ConfiguracaoTinta(LocalPintura.Nenhum);
            ConfiguracaoTinta.insereDoBundle(mConfiguracaoTinta, getArguments());
        }
    }

    //create an instance of this fragment
    public static OrcamentoEscolhaTintaPopup newInstance(ConfiguracaoTinta configuracaoTinta) {
        // The Bundle carries the data across recreation, while the direct field reference lets
        // onClick write edits back to the caller's object.
        OrcamentoEscolhaTintaPopup f = new OrcamentoEscolhaTintaPopup();

        Bundle args = new Bundle();
        configuracaoTinta.adicionaAoBundle(args);
        f.setArguments(args);

        f.mConfiguracaoTintaOriginal = configuracaoTinta;

        return f;
    }

    /**
     * Checkbox listener that disables and dims a fixed list of layouts when its box is checked and
     * restores them when it is unchecked. It also keeps the two checkboxes mutually exclusive:
     * checking one disables the other until it is unchecked.
     */
    class BloqueioNavegacao implements View.OnClickListener {
        View view;
        @IdRes
        int[] idsLayoutsBloquear;

        public BloqueioNavegacao(View view, @IdRes int[] idsLayoutsBloquear) {
            this.view = view;
            this.idsLayoutsBloquear = idsLayoutsBloquear;
        }

        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            // The click has already toggled the box, so a checked box means the listed layouts
            // become inactive.
            boolean ativo = !checkBox.isChecked();
            int id = v.getId();

            CheckBox id_fornece_tintas = (CheckBox) view.findViewById(R.id.checkbox_cliente_fornece_tintas);
            CheckBox id_nao_pintarei = (CheckBox) view.findViewById(R.id.checkbox_nao_pintarei);

            id_fornece_tintas.isChecked();
            id_nao_pintarei.isChecked();

            // Checking the client-supplies box disables the not-painting box, and unchecking it
            // re-enables it.
            if (id == R.id.checkbox_cliente_fornece_tintas) {
                if (id_fornece_tintas.isChecked()) {
                    id_nao_pintarei.setEnabled(false);
                    id_fornece_tintas.setEnabled(true);
                } else {
                    id_nao_pintarei.setEnabled(true);
                    id_fornece_tintas.setEnabled(true);
                }
            }

            // The mirror rule for the not-painting box.
            if (id == R.id.checkbox_nao_pintarei ) {
                if (id_nao_pintarei.isChecked()) {
                    id_fornece_tintas.setEnabled(false);
                    id_nao_pintarei.setEnabled(true);
                } else {
                    id_fornece_tintas.setEnabled(true);
                    id_nao_pintarei.setEnabled(true);
                }
            }

            ajustaVisibilidade(ativo);
        }

        /**
         * Sets enabled state and alpha (1.0 or 0.5) on each listed layout, then recurses into its
         * children so the buttons inside stop responding too. It is public so onCreateView can
         * apply the saved state at start without a click.
         */
        public void ajustaVisibilidade(final boolean ativo) {
            // para cada id_layout mantido nesta classe!
            for (int idLayout : idsLayoutsBloquear) {
                LinearLayout linearLayout = view.findViewById(idLayout);
                linearLayout.setEnabled(ativo);
                linearLayout.setAlpha(ativo ? 1.0f : 0.5f);
                // desabilita todos os childs também
                desabilitaChild(linearLayout, ativo);
            }
        }

        /**
         * Depth-first walk over the children. Each child gets setEnabled, button-type children
         * also get setClickable (which SelecaoUnicaBotoes checks before acting), and nested view
         * groups are descended into.
         */
        void desabilitaChild(ViewGroup parent, boolean ativo) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                child.setEnabled(ativo);
                if (child instanceof Button) {
                    Button button = (Button) child;
                    button.setClickable(ativo);
                }
                else if (child instanceof CheckBox) {
                    CheckBox rb = (CheckBox) child;
                    rb.setClickable(ativo);
                    rb.setEnabled(ativo);
                }
                else if (child instanceof ViewGroup) {
                    desabilitaChild((ViewGroup) child, ativo);
                }
            }
        }

    }

    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        // Inflate the layout to use as dialog or embedded fragment
        View view = inflater.inflate( R.layout.popup_orcamento_escolha_tinta, container, false );

        TextView titulo_popup_orcamento_escolha_tinta = (TextView)view.findViewById(R.id.titulo_popup_orcamento_escolha_tinta);

        // Fills the title template with getNomeItem and getNomeAmbiente, in that order.
        String titulo = String.format(getResources().getString(R.string.titulo_popup_orcamento_escolha_tinta), mConfiguracaoTinta.getNomeItem(), mConfiguracaoTinta.getNomeAmbiente());
        titulo_popup_orcamento_escolha_tinta.setText(titulo);

        BloqueioNavegacao bloqueioNavegacaoNaoPintara = null;
        CheckBox checkbox_nao_pintarei = null;

        // The not-painting option is wired only for Portas and Janelas. Its label is the template
        // filled with the matching plural noun.
        boolean exibeNaoPintaraPortaOuJanela = mConfiguracaoTinta.getLocalPintura() == LocalPintura.Portas || mConfiguracaoTinta.getLocalPintura() == LocalPintura.Janelas;
        if (exibeNaoPintaraPortaOuJanela) {
            checkbox_nao_pintarei = view.findViewById(R.id.checkbox_nao_pintarei);
            checkbox_nao_pintarei.setText(
                    String.format(
                            getResources().getString(R.string.mascara_nao_pintarei),
                            mConfiguracaoTinta.getLocalPintura() == LocalPintura.Portas ? "as portas" : "as janelas")
            );
            // bloqueia a seleção de cor, tipo, acabamento e o fornecimento de tintas
            bloqueioNavegacaoNaoPintara = new BloqueioNavegacao(view,
                    new int[]{
                            R.id.layout_selecao_cor,
                            R.id.layout_selecao_tipo,
                            R.id.layout_selecao_acabamento,
                            R.id.layout_cliente_fornece_tintas,
                    });
            // This lock also covers the client-supplies row, unlike the one below, so choosing not
            // to paint freezes every other choice.
            checkbox_nao_pintarei.setOnClickListener(bloqueioNavegacaoNaoPintara);
        }

        // Client-supplies lock: covers color, type and finish, but not the not-painting row.
        BloqueioNavegacao bloqueioNavegacaoClienteForneceTintas = new BloqueioNavegacao(view,
                new int[] {
                        R.id.layout_selecao_cor,
                        R.id.layout_selecao_tipo,
                        R.id.layout_selecao_acabamento
                });
        CheckBox checkbox_cliente_fornece_tintas = view.findViewById(R.id.checkbox_cliente_fornece_tintas);

        checkbox_cliente_fornece_tintas.setOnClickListener(bloqueioNavegacaoClienteForneceTintas);

        // The close button shows an icon glyph, so it gets the FontAwesome face through Typefaces.
        // Its click is handled by this fragment's onClick.
        for (int idIconeBotao : new int[] { R.id.botao_fechar }) {
            Button botao = view.findViewById(idIconeBotao);
            Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");
            botao.setTypeface(font);
            botao.setOnClickListener(this);
        }

        // botões das cores
        int[] idsBotoesCorTinta = {R.id.botao_verniz, R.id.botao_branco, R.id.botao_gelo, R.id.botao_marfim, R.id.botao_palha, R.id.botao_concreto, R.id.botao_platina };
        // Parallel by index to idsBotoesCorTinta and itensCorTinta. Unlike the type and finish
        // arrays, these are local because only this method uses them.
        int[] idsLayoutBotoes = {
                R.id.layout_botao_tinta0,
                R.id.layout_botao_tinta1,
                R.id.layout_botao_tinta2,
                R.id.layout_botao_tinta3,
                R.id.layout_botao_tinta4,
                R.id.layout_botao_tinta5,
                R.id.layout_botao_tinta6
        };
        CorTinta[] itensCorTinta = {CorTinta.Verniz, CorTinta.Branco, CorTinta.Gelo, CorTinta.Marfim, CorTinta.Palha, CorTinta.Concreto, CorTinta.Platina};
        // Choosing a color stores it, then refreshes types and finishes using the new color
        // together with the stored type and finish. It also warns when Verniz is picked.
        SelecaoUnicaBotoes selecaoCorTinta = new SelecaoUnicaBotoes<CorTinta>(view, idsBotoesCorTinta, itensCorTinta,
                new DefineConteudo<CorTinta>() {
                    @Override
                    public void setConteudo(CorTinta item) {
                        mConfiguracaoTinta.setCor(item);

                        // deixa visíveis apenas os tipos de tinta necessários de tinta para cada tipo de cor
                        ajustaVisibilidadeSelecaoTipoTinta(view, item, mConfiguracaoTinta.getTipo());
                        // deixa visíveis apenas os acabamentos necessários para a cor selecionada
                        ajustaVisibilidadeSelecaoAcabamentoTinta(view, item, mConfiguracaoTinta.getTipo(), mConfiguracaoTinta.getAcabamento());

                        if (item == CorTinta.Verniz) {
                            exibeAlerta("O verniz só será aplicado em superfícies de madeira \"crua\" sem pintura ou massa ou já pintadas com verniz " +
                                    "anteriormente (repintura).", "Ok");
                        }
                    }
                });

        // Used for the same tag-to-enum-name highlight as the type and finish groups.
        String nomeCorTintaSelecionada = mConfiguracaoTinta.getCor().name();

        int indice = 0;
        for (int idBotaoCorTinta : idsBotoesCorTinta) {
            Button botao = view.findViewById(idBotaoCorTinta);
            CorTinta corTinta = itensCorTinta[indice];
            int idLayout = idsLayoutBotoes[indice];
            boolean visivel = false;
            // A color is offered only when it is a key of the location's map. On Paredes this
            // hides Verniz and Platina; on Portas it hides Marfim, Palha and Concreto. Any other
            // location shows no color at all.
            switch (mConfiguracaoTinta.getLocalPintura()) {
                case Portas:
                case Janelas:
                    visivel = mapaCorPadraoPortasJanelas.containsKey(corTinta);
                    break;
                case Teto:
                case Paredes:
                    visivel = mapaCorPadraoParedesTeto.containsKey(corTinta);
                    break;
                default:
                    break;
            }
            LinearLayout linearLayout = view.findViewById(idLayout);
            linearLayout.setVisibility(visivel ? View.VISIBLE : View.GONE);
            botao.setOnClickListener(selecaoCorTinta);
            botao.setSelected( nomeCorTintaSelecionada.equals(botao.getTag()) && visivel );
            indice++;
        }

        // permite exibição das tintas
        ajustaVisibilidadeSelecaoTipoTinta(view, mConfiguracaoTinta.getCor(), mConfiguracaoTinta.getTipo());
        // First pass with the stored values, after every color button is wired, so the type and
        // finish groups match the saved color before any click.
        ajustaVisibilidadeSelecaoAcabamentoTinta(view, mConfiguracaoTinta.getCor(), mConfiguracaoTinta.getTipo(), mConfiguracaoTinta.getAcabamento());

        // Restores the saved checkbox states. Client-supplies locks its three layouts and disables
        // the not-painting box. A saved not-painting choice then locks all four layouts, including
        // the client-supplies row.
        bloqueioNavegacaoClienteForneceTintas.ajustaVisibilidade(!mConfiguracaoTinta.getClienteForneceTintas());
        if (bloqueioNavegacaoNaoPintara!= null && checkbox_nao_pintarei != null) {
            checkbox_nao_pintarei.setEnabled(!mConfiguracaoTinta.getClienteForneceTintas());
            if (mConfiguracaoTinta.getNaoPintara()) {
                bloqueioNavegacaoNaoPintara.ajustaVisibilidade(false);
            }
        }

        // Binds the generated binding class to the view inflated above and hands it the working
        // copy, so the layout's binding expressions can use it.
        PopupOrcamentoEscolhaTintaBinding binding = DataBindingUtil.bind(view);
        binding.setConfiguracaoTinta(mConfiguracaoTinta);

        return view;
    }

    /**
     * Only the close button uses this listener. The edited copy is passed to copiaDados on the
     * original, and the premium-paint notice is shown when the client supplies the paint. Then the
     * dialog is dismissed. The alert is built on the activity, so dismissing this fragment does
     * not close it.
     */
    @Override
    public void onClick(View v) {
        if (mConfiguracaoTintaOriginal != null ) {
            mConfiguracaoTintaOriginal.copiaDados(mConfiguracaoTinta);
        }
        if (mConfiguracaoTinta.getClienteForneceTintas()) {
            exibeAlerta(getString(R.string.mensagem_tinta_premium), "Ok");
        }
        dismiss();
    }

    /**
     * One-button alert on the activity. The button's listener is empty, so pressing it just closes
     * the alert.
     */
    void exibeAlerta(String mensagem, String textoBotao) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mensagem);
        builder.setPositiveButton(textoBotao, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * One allowed combination for a color: the paint types and finishes it may use. Map entries
     * share instances; for example, padrao2 serves Gelo, Marfim and Palha.
     */
    class PadraoConfiguracaoCorTinta {
        private TipoTinta[] tipoTintas;
        private AcabamentoTinta[] acabamentoTintas;

        PadraoConfiguracaoCorTinta(TipoTinta[] tipoTintas, AcabamentoTinta[] acabamentoTintas) {
            this.tipoTintas = tipoTintas;
            this.acabamentoTintas = acabamentoTintas;
        }

        public TipoTinta[] getTipoTintas() {
            return tipoTintas;
        }

        public AcabamentoTinta[] getAcabamentoTintas() {
            return acabamentoTintas;
        }

        /**
         * Linear scan with ==, which works because enum constants are single instances. An empty
         * array returns false.
         */
        public boolean contemTipoTinta(TipoTinta tipoTintaBuscada) {
            boolean encontrado = false;
            for (TipoTinta tipoTinta : tipoTintas) {
                if (tipoTinta == tipoTintaBuscada) {
                    encontrado = true;
                    break;
                }
            }
            return  encontrado;
        }

        /**
         * Same scan, applied to finishes.
         */
        public boolean contemAcabamento(AcabamentoTinta acabamentoTintaBuscado) {
            boolean encontrado = false;
            for (AcabamentoTinta acabamentoTinta : acabamentoTintas) {
                if (acabamentoTinta == acabamentoTintaBuscado) {
                    encontrado = true;
                    break;
                }
            }
            return  encontrado;
        }
    }

}
