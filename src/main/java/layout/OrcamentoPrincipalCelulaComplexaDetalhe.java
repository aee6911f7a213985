/*
 * Shows one detailed budget item in a card, bound to its layout through data binding, and turns
 * the card's action buttons into OpcoesSelecaoComplexa values for the host activity. newInstance
 * packs the item and a background color resource into the arguments. onCreate rebuilds a separate
 * item object from them, and onCreateView normalizes its dimensions, wires the buttons and binds
 * it. Clicks, the rename dialog and the first onStart all report to the
 * OnFragmentInteractionListener captured in onAttach. The host pushes a new name or sequence back
 * through atualizaNomeAmbiente and atualizaSequencia, which are usable only once the view and
 * binding exist.
 */
package layout;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.entidades.TipoDetalheComplexo;
import com.calmelin.aplicativoandroid.util.Mask;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

public class OrcamentoPrincipalCelulaComplexaDetalhe extends Fragment implements View.OnClickListener {

    /**
     * Action codes handed to the host listener; Adicionar and AdicionarAmbienteCompleto are only
     * produced by the add button, depending on the item's detail type.
     */
    public enum OpcoesSelecaoComplexa
    {
        Duplicar,
        SelecionarCor,
        ParedeAvulsa,
        Adicionar,
        Excluir,
        SomenteTeto,
        AmbienteCompleto,
        AdicionarAmbienteCompleto
    }

    /**
     * Set after the first onStart, so the host hears onFragmentStarted once per fragment instance
     * even when the fragment is stopped and started again.
     */
    boolean rolou = false;

    /**
     * Delegates to the item, so it needs onCreate to have rebuilt mItemOrcamento from the
     * arguments first.
     */
    public int getIndiceItemOrcamento()
    {
        return mItemOrcamento.getIndice();
    }

    private ItemOrcamentoComplexoDetalhe mItemOrcamento;
    private OnFragmentInteractionListener mListener;

    /**
     * Color resource id, not a color value; zero means none was set yet.
     */
    @ColorRes
    int corFundo;

    /**
     * Created in onCreateView; the atualiza methods use it, so they must not run before the view
     * exists.
     */
    FragmentOrcamentoPrincipalCelulaComplexaDetalheBinding binding;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param item Objeto a ser exibido
     * @return A new instance of fragment OrcamentoPrincipalCelulaComplexaDetalhe.
     */
    public static OrcamentoPrincipalCelulaComplexaDetalhe newInstance(ItemOrcamentoComplexoDetalhe item,
                                                                      @ColorRes int corFundo) {
        OrcamentoPrincipalCelulaComplexaDetalhe fragment = new OrcamentoPrincipalCelulaComplexaDetalhe();
        Bundle args = new Bundle();
        // The item is serialized into the arguments, and onCreate restores it into a new object,
        // so later edits go to that object and not to the caller's instance.
        item.adicionaAoBundle(args);
        args.putInt("corFundo", corFundo);
        fragment.setArguments(args);
        // Also set directly so the field is filled before onCreate runs; onCreate then reads the
        // same value back from the arguments.
        fragment.corFundo = corFundo;
        return fragment;
    }

    public void atualizaNomeAmbiente(String nomeAmbiente)
    {
        // Sends the name with sequence 0, while atualizaSequencia sends a null name; the item's
        // method receives both. invalidateAll plus executePendingBindings refreshes the views at
        // once instead of on the next frame.
        mItemOrcamento.atualizaNomeAmbienteOuSequencia(nomeAmbiente, 0);
        binding.invalidateAll();
        binding.executePendingBindings();
    }

    public void atualizaSequencia(int novaSequencia)
    {
        mItemOrcamento.atualizaNomeAmbienteOuSequencia(null, novaSequencia);
        binding.invalidateAll();
        binding.executePendingBindings();
    }

    public OrcamentoPrincipalCelulaComplexaDetalhe() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item exists only when arguments are present, so the fragment must be built through
        // newInstance for the later methods that use mItemOrcamento.
        if (getArguments() != null)
        {
            mItemOrcamento = new ItemOrcamentoComplexoDetalhe();
            ItemOrcamentoComplexoDetalhe.insereDoBundle(mItemOrcamento, getArguments());
            corFundo = getArguments().getInt("corFundo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_orcamento_principal_celula_complexa_detalhe, container, false);

        // Zero means neither newInstance nor the arguments supplied a color, so the saved-state
        // bundle is consulted.
        if (corFundo == 0 && savedInstanceState.containsKey("corFundo"))
        {
            corFundo = savedInstanceState.getInt("corFundo");
        }

        // getColor resolves the resource id held in corFundo to the actual color.
        view.setBackgroundColor(getResources().getColor(corFundo));

        int[] idsIconesBotoes = {R.id.icone_botao1, R.id.icone_botao2, R.id.icone_botao3,
                                    R.id.icone_botao4, R.id.icone_botao5, R.id.icone_botao6, R.id.icone_botao7};
        // The seven icon labels use the FontAwesome font, so their text renders as icons.
        Typeface font = Typefaces.get(this.getContext(), "FontAwesome.otf");
        for (int idIconeBotao : idsIconesBotoes) {
            TextView iconeBotao = view.findViewById(idIconeBotao);
            iconeBotao.setTypeface(font);
        }

        ImageButton botao_nome_ambiente = view.findViewById(R.id.botao_nome_ambiente);
        botao_nome_ambiente.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMudarNomeAmbiente(v);
            }
        });

        // All seven button layouts share this fragment's onClick, which maps the clicked view id
        // to an action.
        int[] idsBotoes = {R.id.layout_botao_duplicar, R.id.layout_botao_cor, R.id.layout_botao_parede_avulsa,
                                R.id.layout_botao_adicionar, R.id.layout_botao_excluir, R.id.layout_botao_teto_avulso,
                                R.id.layout_botao_ambiente_completo};

        for (int idBotao : idsBotoes)
        {
            LinearLayout layoutBotao = view.findViewById(idBotao);
            layoutBotao.setOnClickListener(this);
        }

        int[] idsEdits = {R.id.edit_altura, R.id.edit_comprimento, R.id.edit_largura, R.id.edt_observacoes};

        for (int idEdit: idsEdits)
        {
            EditText editText = view.findViewById(idEdit);

            // Only the three dimension fields get the value mask; the observations field stays
            // free text.
            if (idEdit!= R.id.edt_observacoes)
                editText.addTextChangedListener(Mask.insereMascaraValor(",", "[.]", editText));
        }

        // Dimensions are normalized before binding, so the first binding pass already shows the
        // adjusted values.
        mItemOrcamento.setAltura(Valor.ajustaZerosDireita(mItemOrcamento.getAltura()));
        mItemOrcamento.setComprimento(Valor.ajustaZerosDireita(mItemOrcamento.getComprimento()));
        mItemOrcamento.setLargura(Valor.ajustaZerosDireita(mItemOrcamento.getLargura()));
        mItemOrcamento.setObservacao(mItemOrcamento.getObservacao());

        // Binding happens last, after every field of mItemOrcamento has been set.
        binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(mItemOrcamento);

        return view;
    }

    public void onButtonPressed(OpcoesSelecaoComplexa opcao, ItemOrcamentoComplexoDetalhe itemOrcamento) {
        // Clicks that arrive after onDetach are dropped, because the listener is null then.
        if (mListener != null) {
            mListener.onFragmentInteraction(opcao, itemOrcamento);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time,
        // before any click can be lost.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.layout_botao_duplicar:
                onButtonPressed(OpcoesSelecaoComplexa.Duplicar, mItemOrcamento);
                break;
            case R.id.layout_botao_cor:
                onButtonPressed(OpcoesSelecaoComplexa.SelecionarCor, mItemOrcamento);
                break;
            case R.id.layout_botao_parede_avulsa:
                onButtonPressed(OpcoesSelecaoComplexa.ParedeAvulsa, mItemOrcamento);
                break;
            case R.id.layout_botao_teto_avulso:
                onButtonPressed(OpcoesSelecaoComplexa.SomenteTeto, mItemOrcamento);
                break;
            case R.id.layout_botao_ambiente_completo:
                onButtonPressed(OpcoesSelecaoComplexa.AmbienteCompleto, mItemOrcamento);
                break;
            case R.id.layout_botao_adicionar:
                // The add action depends on the item's type: Ambiente sends Adicionar,
                // ParedeAvulsa sends ParedeAvulsa, SomenteTeto sends SomenteTeto and
                // AmbienteCompleto sends AdicionarAmbienteCompleto; any other type sends nothing.
                if (mItemOrcamento.getTipoDetalheComplexo() == TipoDetalheComplexo.Ambiente)
                    onButtonPressed(OpcoesSelecaoComplexa.Adicionar, mItemOrcamento);
                else if (mItemOrcamento.getTipoDetalheComplexo() == TipoDetalheComplexo.ParedeAvulsa)
                    onButtonPressed(OpcoesSelecaoComplexa.ParedeAvulsa, mItemOrcamento);
                else if (mItemOrcamento.getTipoDetalheComplexo() == TipoDetalheComplexo.SomenteTeto)
                    onButtonPressed(OpcoesSelecaoComplexa.SomenteTeto, mItemOrcamento);
                else if (mItemOrcamento.getTipoDetalheComplexo() == TipoDetalheComplexo.AmbienteCompleto)
                    onButtonPressed(OpcoesSelecaoComplexa.AdicionarAmbienteCompleto, mItemOrcamento);
                break;
            case R.id.layout_botao_excluir:
                onButtonPressed(OpcoesSelecaoComplexa.Excluir, mItemOrcamento);
                break;
        }
    }

    /**
     * Opens a text prompt prefilled with the item's current text. Confirming only passes the new
     * name to the host and leaves mItemOrcamento unchanged; atualizaNomeAmbiente is the method
     * that writes a name into the item and refreshes the card.
     */
    public void onMudarNomeAmbiente(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
        builder.setTitle("Nome do ambiente");

        final EditText input = new EditText(this.getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        input.setText(getItemOrcamento().getTexto());
        input.setTextColor(getResources().getColor(R.color.texto_preto));
        builder.setView(input);

        builder.setPositiveButton("Alterar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ItemOrcamento itemOrcamento = getItemOrcamento();
                // The field is read when Alterar is pressed, so the host receives whatever the
                // user typed last.
                mListener.onMudouNomeAmbiente(itemOrcamento, input.getText().toString());
            }
        });

        builder.setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(OpcoesSelecaoComplexa opcao, ItemOrcamentoComplexoDetalhe itemOrcamento);
        void onMudouNomeAmbiente(ItemOrcamento itemOrcamento, String nomeAmbiente);
        /**
         * Called from onStart the first time this fragment starts, guarded by rolou.
         */
        void onFragmentStarted(Fragment fragment);
    }

    public ItemOrcamento getItemOrcamento()
    {
        return mItemOrcamento;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // rolou is not saved in the arguments, so a fragment recreated from state starts with it
        // false and notifies the host again.
        if (!rolou) {
            mListener.onFragmentStarted(this);
            rolou= true;
        }
    }
}
