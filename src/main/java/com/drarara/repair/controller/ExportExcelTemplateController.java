/*
 * Serves template downloads for goods and consumables under /exportTemplate. Each endpoint loads
 * help rows from its service and passes them, with a title, an empty template instance and the
 * servlet request and response, to ExcelExportUtils.exportTemplate. The arguments match the
 * error-export controller exactly, so the two controllers differ only in which utility method
 * writes the file.
 */
package com.drarara.repair.controller;

import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.repair.excel.template.ConsumableTemplate;
import com.drarara.repair.excel.template.GoodsTemplate;
import com.drarara.repair.service.IConsumableService;
import com.drarara.repair.service.IGoodsService;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.secure.annotation.PreAuth;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description: 名称 ： 导出Excel模板 console
 */
@Controller
@RequestMapping("/exportTemplate")
@PreAuth("permissionAll()")
@AllArgsConstructor
@Slf4j
public class ExportExcelTemplateController {

    private IConsumableService consumableService;

    private IGoodsService goodsService;

    @RequestMapping("/goods")
    public void templateGoods(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The goods service supplies the help rows, and they go to exportTemplate unchanged.
        List<GoodsTemplate> helpList = goodsService.getExcelImportHelp();
        ExcelExportUtils.exportTemplate("物品信息导入", new GoodsTemplate(), helpList, request, response);
    }

    @RequestMapping("/consumable")
    public void templateConsumable(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // This is the same flow as the goods endpoint, using the consumable service, the
        // consumable title and a new ConsumableTemplate.
        List<ConsumableTemplate> helpList = consumableService.getExcelImportHelp();
        ExcelExportUtils.exportTemplate("耗材信息导入", new ConsumableTemplate(), helpList, request, response);
    }
}
