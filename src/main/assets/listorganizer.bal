{"views": [
{"name":"panellistorg","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","color":"#FF000000"},
{"name":"lbleditor","type":"Label","parent":"panellistorg","left":0,"top":0,"width":"100%x","height":34,"textSize":16,"textColor":"#FFFFFFFF","gravity":17},
{"name":"btnlist1","type":"Button","parent":"panellistorg","left":0,"top":35,"width":"33%x","height":44,"text":"Receivers","event":"btnList1"},
{"name":"btnlist2","type":"Button","parent":"panellistorg","left":"33.3%x","top":35,"width":"33%x","height":44,"text":"Favorites","event":"btnList2"},
{"name":"btnlist3","type":"Button","parent":"panellistorg","left":"66.6%x","top":35,"width":"33%x","height":44,"text":"Macros","event":"btnList3"},
{"name":"lbllistempty","type":"Label","parent":"panellistorg","left":35,"top":104,"width":250,"height":60,"textSize":16,"textColor":"#FFFFFFFF","gravity":17,"visible":false},
{"name":"btnup","type":"Button","parent":"panellistorg","left":50,"top":400,"width":100,"height":48,"text":"Up","event":"btnUp"},
{"name":"btndown","type":"Button","parent":"panellistorg","left":170,"top":400,"width":100,"height":48,"text":"Down","event":"btnDown"}
]}
