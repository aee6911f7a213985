/*
 * Shows a complex budget item as a card. newInstance stores the item and a background color
 * resource id in fields, and onCreateView binds the item into the layout and paints the
 * background. Unlike the other card fragments here, it writes nothing to the arguments bundle and
 * colors no approve or reject buttons.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.FragmentPedidoCelulaComplexaBinding;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;

public class PedidoCelulaComplexaFragment extends Fragment {
    @ColorRes
    int corFundo;
    ItemOrcamentoComplexo itemOrcamentoComplexo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The item exists only in the field that newInstance sets; without it the fragment creates
        // no view.
        if (itemOrcamentoComplexo == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.fragment_pedido_celula_complexa, container, false);
        FragmentPedidoCelulaComplexaBinding binding = DataBindingUtil.bind(view);
        binding.setItemOrcamento(itemOrcamentoComplexo);
        // corFundo is a resource id, resolved here to an actual color.
        view.setBackgroundColor(this.getResources().getColor(corFundo));
        return view;
    }

    public static PedidoCelulaComplexaFragment newInstance(ItemOrcamentoComplexo item, @ColorRes int corFundo) {
        PedidoCelulaComplexaFragment fragment = new PedidoCelulaComplexaFragment();
        fragment.corFundo = corFundo;
        fragment.itemOrcamentoComplexo = item;
        return fragment;
    }
}
