/*
 * Turns a list of text lines into Video entries in one pass, choosing each line's role by the
 * markers it contains. The markers are checked in a fixed order: %%%, then [[ ]], then @@@, then
 * ##. The current category is carried from line to line, so a category line affects only the
 * records after it. Alias lines fill AppState.categoryAliases, which later video records read, so
 * aliases must come before the records that use them. Rule lines write straight to AppPreferences
 * as a side effect. A line that throws is dropped silently and parsing goes on with the next line.
 */
@file:JvmName("RuleParser")

package app.parse

import android.content.Context
import app.model.Video

// 逐行解析：%%% 行为分类映射，[[ ]] 行为规则，@@@ 与 ## 行切换当前分类或添加链接，其余行为逗号分隔的条目
fun parseEntries(entries: List<String>, context: Context): ArrayList<Video> {
    var videos = ArrayList<Video>()
    // Default category for records that appear before any @@@ or ## category line.
    var category = "General"

    for ( e in entries ) {
        try {
            // A fresh Video is made for every line, but only link lines and valid records add it
            // to the result.
            val item = Video()

            // Null or empty lines are skipped.
            if (!e.isNullOrEmpty()) {
                if (e.contains("%%%")) {
                    val inputData = e.split("%%%").toTypedArray()
                    if (inputData.isNotEmpty() && inputData.size > 1 && inputData[1].isNotEmpty()) {
                        // Example: "x%%%a: News; b: Sports" stores a→News and b→Sports. Only the
                        // first two colon parts count, so "a:b:c" stores a→b.
                        val inputDict = inputData[1].split(";").toTypedArray()

                            for (inputItem in inputDict) {
                                val inputs = inputItem.split(":").toTypedArray()
                                if (inputs.size > 1) {
                                    val key = inputs[0].trim()
                                    val value = inputs[1].trim()
                                    AppState.categoryAliases[key] = value
                                }
                            }
                    }
                } else if (e.contains("[[") && e.contains("]]")) {
                    val appPreferences = AppPreferences(context)
                    var rulesList = appPreferences.ruleList

                    // Example: "[[k;x;y]]" becomes the rule "k;x;y" with key "k".
                    val ruleTmp = e.trim().removePrefix("[[").removeSuffix("]]")
                    val tmpArr = ruleTmp.split(";")
                    // 已有规则中首段与新规则首段相同的先移除，再追加新规则
                    if (rulesList.isNullOrEmpty()) {
                        rulesList = ArrayList<String>().apply { add(ruleTmp) }
                    } else {
                        // The first ;-separated field acts as the rule's key, so re-adding a rule
                        // replaces the stored one with that same key rather than duplicating it.
                        rulesList.removeAll { r -> r.trim().split(";").first() == tmpArr.first() }
                        rulesList.add(ruleTmp)
                    }
                    // The merged list is written through a new AppPreferences instance, so every
                    // rule line saves immediately.
                    AppPreferences(context).ruleList = rulesList

                } else if (e.contains("@@@")) {
                    val categoryElements = e.split("@@@")
                    if (categoryElements.size > 1) {
                        // Only the text between the first and second @@@ is used, so
                        // "a@@@Music@@@z" sets the category to "Music".
                        category = categoryElements[1]
                    }
                } else if(e.contains("##")){
                    val categoryElements = e.split("##")
                    if (categoryElements.size > 1 && categoryElements[1].isNotEmpty()) {
                        val links = categoryElements[1]
                        // "##Group-->file" adds a link entry with group "Group" and name and file
                        // "file". "##Sports" with no arrow switches the category instead.
                        if (links.contains("-->")) {
                            val linksElements = links.split("-->")
                            item.setCategory(category)
                            item.setGroupName(linksElements[0])
                            item.setName(linksElements[1])
                            item.setFile(linksElements[1])
                            videos.add(item)
                        } else {
                            category = categoryElements[1]
                        }
                    }
                }else {
                    item.setCategory(category.trim())
                    // The group starts as the category, and the groups list starts as that single
                    // group.
                    item.setGroupName(item.categoryName.trim())
                    item.groups = listOf(item.group)
                    val dataElements = e.split(",")
                    // Records with fewer than four comma fields are ignored.
                    if (dataElements.size >= 4) {
                        val organization = dataElements[0].trim()
                        var title = dataElements[1].trim()
                        var tags = dataElements[2].trim()
                        var status = dataElements[3].trim()

                        // 标题中含逗号时，首段与末两段之外的各段以空格拼接为标题
                        if (dataElements.size > 4) {
                            // Example: "id1,Hello,World,tag,2020-01-02T10:00" has five fields, so
                            // tags is "tag", status is the last field, and the title is "Hello
                            // World".
                            tags = dataElements[dataElements.size - 2].trim()
                            status = dataElements[dataElements.size - 1].trim()
                            val titleBuilder = StringBuilder()
                            for (index in dataElements.indices) {
                                if (index != 0 && index != dataElements.size - 1 && index != dataElements.size - 2) {
                                    titleBuilder.append(dataElements[index] + " ")
                                }
                            }

                            title = titleBuilder.toString().trim()
                        }

                        // Records with an empty first field are ignored.
                        if (organization.isNotEmpty()) {
                            item.key = organization.trim()
                            item.setName(organization.trim())
                            // A video line's file is its key, as a link line's file is its name.
                            item.setFile(organization.trim())
                            // Example: "Name--->[a:Nick;b]" sets the title "Name" and group
                            // "Nick". The category comes from the alias of "a" and the second
                            // category from the alias of "b", each falling back to "General".
                            // Without both ";" and ":", only the title is set.
                            if (title.contains("--->")) {
                                val titleData = title.split("--->")
                                item.setTitle(titleData[0])
                                val pureTitle = titleData[1].removePrefix("[").removeSuffix("]")
                                if(pureTitle.contains(";")) {
                                    val twoOrgs = pureTitle.split(";")
                                    if (twoOrgs[0].contains(":")) {
                                        val organizationMeta = twoOrgs[0].split(":")
                                        val firstCategory = AppState.categoryAliases[organizationMeta[0].trim()]
                                        if (firstCategory.isNullOrEmpty()) {
                                            item.setCategory("General")
                                        } else {
                                            item.setCategory(firstCategory.trim())
                                        }
                                        val firstOrgNick = organizationMeta[1].trim()
                                        item.setGroupName(firstOrgNick)
                                        item.setGroupList(listOf(item.group))
                                        val secondCategory = AppState.categoryAliases[twoOrgs[1].trim()]
                                        if (secondCategory.isNullOrEmpty()) {
                                            item.setSecondCategory("General")
                                        } else {
                                            item.setSecondCategory(secondCategory.trim())
                                        }
                                    }
                                }
                            } else {
                                // A plain title takes the current category as its group, replacing
                                // the group set earlier.
                                item.setGroupName(category)
                                item.setTitle(title.trim())
                            }
                            item.setTags(tags.trim())
                            var publishDate = status.trim()
                            // Everything from the first "T" on is cut, so "2020-01-02T10:00" gives
                            // "2020-01-02".
                            if (status.contains("T")) {
                                val publishDateElements = status.split("T")
                               publishDate = publishDateElements[0]
                            }
                            item.setPublishDate(publishDate)
                            // Year and month are derived from item.date through VideoUtils.
                            item.year = VideoUtils.getYear(VideoUtils.parseDate(item.date))
                            item.month = VideoUtils.getMonth(VideoUtils.parseDate(item.date))
                            // 已存在相同条目时，合并同 key 条目的分组后替换它们
                            if (videos.contains(item)) {
                                var duplicates: ArrayList<Video> = ArrayList()
                                for (existing in videos) {
                                    if (existing.key == item.key) {
                                        duplicates.add(existing)
                                    }
                                }
                               var groups  = ArrayList(item.groups)
                                for (dup in duplicates) {
                                    if (dup.groups.size > 0) {
                                        groups.addAll(dup.groups)
                                    }
                                }

                                item.groups =groups.toList()
                                // The guard covers a match from contains where no earlier entry
                                // shares the key.
                                if (duplicates.size > 0) {
                                    videos.removeAll(duplicates)
                                }
                            }
                            videos.add(item)

                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    return videos
}
