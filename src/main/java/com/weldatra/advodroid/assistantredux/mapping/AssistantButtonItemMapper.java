/*
 * Turns API button models into command-style ButtonItemModels. mapList fills in a missing image
 * URL from the cached program icon, delegates each button to mapButton, and numbers the results by
 * position.
 */
package com.weldatra.advodroid.assistantredux.mapping;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AssistantButtonItemMapper implements ItemMaper<ButtonItemModel, ApiButtonModel, Object> {
    public ButtonItemModel mapButton(ApiButtonModel buttonApiModel) {
        return new ButtonItemModel(AssistantTypesRedux.ButtonsTypeEnum.COMMAND,
                R.layout.assistant_commands_item_layout,
                buttonApiModel.getButtonText(),
                buttonApiModel);
    }

    public List<ButtonItemModel> mapList(List<ApiButtonModel> input) {
        List<ButtonItemModel> result = new ArrayList<>();

        for (ApiButtonModel button : input) {

            // Blank means null, empty or whitespace. The input model itself is changed, so callers
            // holding it see the program icon URL afterwards.
            if (StringUtils.isBlank(button.getButtonImageUrl())) {
                button.setButtonImageUrl(CacheManager.instance.getProgramDataCacheManager().getProgramIconUrl());
            }
            ButtonItemModel mapped = mapButton(button);
            // The index equals the position in the output, e.g. the third button gets 2. An empty
            // input yields an empty list.
            mapped.selectionIndex = result.size();
            result.add(mapped);
        }


        return result;
    }
}
