{"views": [
{"name":"panelpowerdim","type":"Panel","parent":"","left":0,"top":0,"width":"100%x","height":"100%y","color":"#C0000000"},
{"name":"panelpoweroption","type":"Panel","parent":"panelpowerdim","left":30,"top":110,"width":260,"height":260,"color":"#FF202020"},
{"name":"lblpoweroption","type":"Label","parent":"panelpoweroption","left":10,"top":5,"width":240,"height":40,"text":"Power","textSize":18,"textColor":"#FFFFFFFF","gravity":17},
{"name":"btnpoweron","type":"Button","parent":"panelpoweroption","left":10,"top":50,"width":240,"height":48,"text":"Power On","event":"btnPowerOpt","tag":"3"},
{"name":"btnpoweroff","type":"Button","parent":"panelpoweroption","left":10,"top":102,"width":240,"height":48,"text":"Power Off","event":"btnPowerOpt","tag":"2"},
{"name":"btnpowertoggle","type":"Button","parent":"panelpoweroption","left":10,"top":154,"width":240,"height":48,"text":"Power Toggle","event":"btnPowerOpt","tag":"0"},
{"name":"btncancelpoweroption","type":"Button","parent":"panelpoweroption","left":10,"top":206,"width":240,"height":48,"text":"Cancel","event":"btnCancelPowerOption"}
]}
